/*
 * Binds the order-total row for Butter Knife. The constructor fills the holder's three TextView
 * fields from required lookups, and unbind sets them back to null. No click handlers are attached
 * here.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderAdapter$AccountHolder_ViewBinding<T extends ConfirmOrderAdapter.AccountHolder> implements Unbinder {
  protected T target;

  public ConfirmOrderAdapter$AccountHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails during binding.
    target.confirm_order_item_acount_all = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_all, "field 'confirm_order_item_acount_all'", TextView.class);
    target.confirm_order_item_acount_freight = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_freight, "field 'confirm_order_item_acount_freight'", TextView.class);
    target.confirm_order_item_acount_reduce = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_reduce, "field 'confirm_order_item_acount_reduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_acount_all = null;
    target.confirm_order_item_acount_freight = null;
    target.confirm_order_item_acount_reduce = null;

    this.target = null;
  }
}
