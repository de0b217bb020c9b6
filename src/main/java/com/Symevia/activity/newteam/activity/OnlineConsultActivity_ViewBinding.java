/*
 * Assigns OnlineConsultActivity's five annotated view fields by looking up their ids in the source
 * when constructed. unbind sets those fields back to null and drops the target, so a binding can
 * be released only once.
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

public class OnlineConsultActivity_ViewBinding<T extends OnlineConsultActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and cast to the field's type, so a missing id or a view of the wrong
   * type makes binding fail.
   */
  public OnlineConsultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvOnlineconsult = finder.findRequiredViewAsType(source, R.id.rv_onlineconsult, "field 'rvOnlineconsult'", RecyclerView.class);
    target.smarOnlineconsult = finder.findRequiredViewAsType(source, R.id.smar_onlineconsult, "field 'smarOnlineconsult'", SmartRefreshLayout.class);
    target.back_iv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.frag_online_loadTip = finder.findRequiredViewAsType(source, R.id.frag_online_loadTip, "field 'frag_online_loadTip'", LoadingTip.class);
    target.consult_online_rl = finder.findRequiredViewAsType(source, R.id.consult_online_rl, "field 'consult_online_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOnlineconsult = null;
    target.smarOnlineconsult = null;
    target.back_iv = null;
    target.frag_online_loadTip = null;
    target.consult_online_rl = null;

    // Clearing the target is what makes the check above throw on any later call.
    this.target = null;
  }
}
