/*
 * Looks up OrderAlllFragment's RecyclerView and LoadingTip by id from the source view at
 * construction; unbind clears both fields and the stored target.
 */
package com.Symevia.newmall.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class OrderAlllFragment_ViewBinding<T extends OrderAlllFragment> implements Unbinder {
   protected T target;

   public OrderAlllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.order_all_frag_recycle = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle, "field 'order_all_frag_recycle'", RecyclerView.class);
    target.order_all_frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle_loadTip, "field 'order_all_frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null; after it the
    // fragment's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_all_frag_recycle = null;
    target.order_all_frag_recycle_loadTip = null;

    this.target = null;
  }
}
