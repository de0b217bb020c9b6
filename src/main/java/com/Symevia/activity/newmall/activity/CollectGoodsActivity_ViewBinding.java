/*
 * Binds the four view fields of a CollectGoodsActivity and routes clicks on the back arrow to its
 * onClick. The back-arrow view is kept in goBackView so that unbind can remove its listener after
 * nulling the fields. A second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class CollectGoodsActivity_ViewBinding<T extends CollectGoodsActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  public CollectGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method for the message given when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_collectgoods_goback, "field 'iv_collectgoods_goback' and method 'onClick'");
    target.iv_collectgoods_goback = finder.castView(view, R.id.iv_collectgoods_goback, "field 'iv_collectgoods_goback'", ImageView.class);
    goBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it accepted, and passes
    // accepted clicks to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcl_collectgoods = finder.findRequiredViewAsType(source, R.id.rcl_collectgoods, "field 'rcl_collectgoods'", RecyclerView.class);
    target.rcl_collectgoods_swipe = finder.findRequiredViewAsType(source, R.id.rcl_collectgoods_swipe, "field 'rcl_collectgoods_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_collectgoods_goback = null;
    target.rcl_collectgoods = null;
    target.rcl_collectgoods_swipe = null;
    target.frag_recycle_loadTip = null;

    // Removes the listener, which captures target, before dropping the view reference.
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
