/*
 * Binds MyNewDataActivity's RecyclerView and LoadingTip fields from the layout and routes clicks
 * on the back icon to the activity's onClick, which finishes the activity. The back icon has no
 * field on the activity, so its View is kept here for unbind() to remove the listener. unbind()
 * clears both fields, the listener and the target, and it throws if called again.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class MyNewDataActivity_ViewBinding<T extends MyNewDataActivity> implements Unbinder {
  protected T target;

  private View viewIvMynewdataGoback;

  public MyNewDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_mynewdata = finder.findRequiredViewAsType(source, R.id.recy_mynewdata, "field 'recy_mynewdata'", RecyclerView.class);
    target.order_all_frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle_loadTip, "field 'order_all_frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_mynewdata_goback, "method 'onClick'");
    viewIvMynewdataGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this turns a double unbind into an immediate
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_mynewdata = null;
    target.order_all_frag_recycle_loadTip = null;

    viewIvMynewdataGoback.setOnClickListener(null);
    viewIvMynewdataGoback = null;

    this.target = null;
  }
}
