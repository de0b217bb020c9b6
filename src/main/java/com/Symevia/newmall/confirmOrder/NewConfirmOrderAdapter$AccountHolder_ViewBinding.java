/*
 * Finds the three total-amount TextViews of the account row in the source and stores them in the
 * holder's fields. The binding keeps the holder until unbind, which nulls every field it set and
 * then its own reference.
 */
package com.Symevia.newmall.confirmOrder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderAdapter$AccountHolder_ViewBinding<T extends NewConfirmOrderAdapter.AccountHolder> implements Unbinder {
  protected T target;

  public NewConfirmOrderAdapter$AccountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.confirm_order_item_acount_all = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_all, "field 'confirm_order_item_acount_all'", TextView.class);
    target.confirm_order_item_acount_freight = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_freight, "field 'confirm_order_item_acount_freight'", TextView.class);
    target.confirm_order_item_acount_reduce = finder.findRequiredViewAsType(source, R.id.confirm_order_item_acount_reduce, "field 'confirm_order_item_acount_reduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_acount_all = null;
    target.confirm_order_item_acount_freight = null;
    target.confirm_order_item_acount_reduce = null;

    this.target = null;
  }
}
