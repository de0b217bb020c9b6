/*
 * Fills an AccountHolder's three TextView fields from its item view, and clears them again on
 * unbind. The constructor looks up each view by id through the Finder. unbind nulls the fields and
 * drops the target, so one binding can be released exactly once.
 */
package com.Symevia.newmall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderAdapter$AccountHolder_ViewBinding<T extends ConfirmOrderAdapter.AccountHolder> implements Unbinder {
  protected T target;

  public ConfirmOrderAdapter$AccountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the item layout or is not a TextView.
    // The quoted text names the field in that error message.
    target.confirm_order_item_acount_all = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_all, "field 'confirm_order_item_acount_all'", TextView.class);
    target.confirm_order_item_acount_freight = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_freight, "field 'confirm_order_item_acount_freight'", TextView.class);
    target.confirm_order_item_acount_reduce = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_reduce, "field 'confirm_order_item_acount_reduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees target already null and throws, so callers must unbind each binding
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_acount_all = null;
    target.confirm_order_item_acount_freight = null;
    target.confirm_order_item_acount_reduce = null;

    this.target = null;
  }
}
