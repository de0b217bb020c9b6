/*
 * Fills an AccountHolder's three total text views from the inflated row and clears them again in
 * unbind. Construction fails if any id is absent from the source, and unbind throws if it is
 * called a second time.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderAdapter$AccountHolder_ViewBinding<T extends NewConfirmOrderAdapter.AccountHolder> implements Unbinder {
  protected T target;

  public NewConfirmOrderAdapter$AccountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
    // quoted field name goes into that error message.
    target.confirm_order_item_acount_all = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_all, "field 'confirm_order_item_acount_all'", TextView.class);
    target.confirm_order_item_acount_freight = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_freight, "field 'confirm_order_item_acount_freight'", TextView.class);
    target.confirm_order_item_acount_reduce = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_reduce, "field 'confirm_order_item_acount_reduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_acount_all = null;
    target.confirm_order_item_acount_freight = null;
    target.confirm_order_item_acount_reduce = null;

    this.target = null;
  }
}
