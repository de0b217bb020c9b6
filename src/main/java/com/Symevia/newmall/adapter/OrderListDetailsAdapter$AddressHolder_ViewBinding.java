/*
 * Fills the six TextView fields of an order-details address row (order number, status, time, and
 * the receiver's name, phone and address) from the source view by id, and clears them again on
 * unbind. One binding serves one holder and can be unbound once.
 */
package com.Symevia.newmall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderListDetailsAdapter$AddressHolder_ViewBinding<T extends OrderListDetailsAdapter.AddressHolder> implements Unbinder{
  protected T target;

  public OrderListDetailsAdapter$AddressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the inflated layout or names a view that
    // is not a TextView, so a successful bind leaves every field set.
    target.tv_orderumber = finder.findRequiredViewAsType(source, R.id.tv_orderumber, "field 'tv_orderumber'", TextView.class);
    target.tv_orderliststates = finder.findRequiredViewAsType(source, R.id.tv_orderliststates, "field 'tv_orderliststates'", TextView.class);
    target.tv_orderlist_ordertishi = finder.findRequiredViewAsType(source, R.id.tv_orderlist_ordertishi, "field 'tv_orderlist_ordertishi'", TextView.class);
    target.tv_confirm_order_item_address_name = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_address_name, "field 'tv_confirm_order_item_address_name'", TextView.class);
    target.tv_confirm_order_item_address_phone = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_address_phone, "field 'tv_confirm_order_item_address_phone'", TextView.class);
    target.tv_confirm_order_item_address_address = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_address_address, "field 'tv_confirm_order_item_address_address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_orderumber = null;
    target.tv_orderliststates = null;
    target.tv_orderlist_ordertishi = null;
    target.tv_confirm_order_item_address_name = null;
    target.tv_confirm_order_item_address_phone = null;
    target.tv_confirm_order_item_address_address = null;

    this.target = null;
  }
}
