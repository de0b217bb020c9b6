/*
 * Binds the four annotated views of CollectGoodsActivity and routes clicks on the back image to
 * its onClick. It keeps the clicked view so that unbind can remove the listener as well as null
 * the fields.
 */
package com.Symevia.newmall.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class CollectGoodsActivity_ViewBinding<T extends CollectGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener, which holds a reference to the target.
   */
  private View view_iv_collectgoods_goback;

  public CollectGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back image is looked up once and used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.iv_collectgoods_goback, "field 'iv_collectgoods_goback' and method 'onClick'");
    target.iv_collectgoods_goback = finder.castView(view, R.id.iv_collectgoods_goback, "field 'iv_collectgoods_goback'", ImageView.class);
    view_iv_collectgoods_goback = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcl_collectgoods = finder.findRequiredViewAsType(source, R.id.rcl_collectgoods, "field 'rcl_collectgoods'", RecyclerView.class);
    target.rcl_collectgoods_swipe = finder.findRequiredViewAsType(source, R.id.rcl_collectgoods_swipe, "field 'rcl_collectgoods_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_collectgoods_goback = null;
    target.rcl_collectgoods = null;
    target.rcl_collectgoods_swipe = null;
    target.frag_recycle_loadTip = null;

    // Removing the listener stops the view from calling back into the activity after its fields
    // are cleared.
    view_iv_collectgoods_goback.setOnClickListener(null);
    view_iv_collectgoods_goback = null;

    this.target = null;
  }
}
