package com.Symevia.activity.newmall.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class OrderEvaluateFragment_ViewBinding<T extends OrderEvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Both views are required. Butter Knife throws if either id is missing from the inflated layout
   * or has a different type.
   */
  public OrderEvaluateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.order_all_frag_recycle = finder
        .findRequiredViewAsType(source, R.id.order_all_frag_recycle, "field 'order_all_frag_recycle'", RecyclerView.class);
    target.order_all_frag_recycle_loadTip = finder
        .findRequiredViewAsType(source, R.id.order_all_frag_recycle_loadTip, "field 'order_all_frag_recycle_loadTip'", LoadingTip.class);
  }

  /**
   * Calling unbind twice throws. Afterwards the fragment's view fields are null, so later
   * callbacks must not touch them.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_all_frag_recycle = null;
    target.order_all_frag_recycle_loadTip = null;

    this.target = null;
  }
}
