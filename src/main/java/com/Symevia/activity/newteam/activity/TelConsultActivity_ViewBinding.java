/*
 * Fills and clears the five view fields of a TelConsultActivity. The constructor looks each view
 * up by id in source and casts it to the field's type; unbind sets them back to null and can
 * succeed only once.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的电话咨询
 */
public class TelConsultActivity_ViewBinding<T extends TelConsultActivity> implements Unbinder {
  protected T target;

  public TelConsultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has another type, ButterKnife throws and
    // names the field from the description string.
    target.rvTelconsult = finder.findRequiredViewAsType(source, R.id.rv_telconsult, "field 'rvTelconsult'", RecyclerView.class);
    target.smarTelconsult = finder.findRequiredViewAsType(source, R.id.smar_telconsult, "field 'smarTelconsult'", SmartRefreshLayout.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.frag_loadTip = finder.findRequiredViewAsType(source, R.id.frag_loadTip, "field 'frag_loadTip'", LoadingTip.class);
    target.consult_call_rl = finder.findRequiredViewAsType(source, R.id.consult_call_rl, "field 'consult_call_rl'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTelconsult = null;
    target.smarTelconsult = null;
    target.iv_back = null;
    target.frag_loadTip = null;
    target.consult_call_rl = null;
    // Dropping target ends this binding's reference to the activity.
    this.target = null;
  }
}
