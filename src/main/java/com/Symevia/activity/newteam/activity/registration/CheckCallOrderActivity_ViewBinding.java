/*
 * Binds CheckCallOrderActivity's two RecyclerViews, its LoadingTip and the back icon's click to
 * views found in the source, and undoes this on unbind. Every lookup happens in the constructor.
 * unbind clears each field and then the target, so it can run only once.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class CheckCallOrderActivity_ViewBinding<T extends CheckCallOrderActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  /**
   * Each findRequired call fails when its view id is missing from the source or the view has
   * another type, so binding stops at the first such view.
   */
  public CheckCallOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recy_checkcallorder = finder.findRequiredViewAsType(source, R.id.recy_checkcallorder, "field 'recy_checkcallorder'", RecyclerView.class);
    target.recy_precallorder = finder.findRequiredViewAsType(source, R.id.recy_precallorder, "field 'recy_precallorder'", RecyclerView.class);
    target.call_order_frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.call_order_frag_recycle_loadTip, "field 'call_order_frag_recycle_loadTip'", LoadingTip.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_myregistation_goback, "method 'onclick'");
    // Kept so that unbind can remove the click listener later.
    goBackView = view;
    // A debounced click listener that forwards the clicked view to the activity's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_checkcallorder = null;
    target.recy_precallorder = null;
    target.call_order_frag_recycle_loadTip = null;

    // Removing the listener means the view no longer points back at the activity through the click
    // handler.
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
