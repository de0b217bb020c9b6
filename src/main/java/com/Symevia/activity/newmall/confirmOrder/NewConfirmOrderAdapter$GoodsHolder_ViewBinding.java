/*
 * Binds the nine views of a GoodsHolder from an inflated store row: one nested RecyclerView, one
 * ImageView and seven TextViews. unbind nulls the same nine fields. No click listeners are
 * attached, so unlike the address binding it keeps no view reference of its own, and a second
 * unbind throws because target is already null.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderAdapter$GoodsHolder_ViewBinding<T extends NewConfirmOrderAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public NewConfirmOrderAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong class, so the store row
    // layout must contain all nine ids. The holder's init runs after this binding and depends on
    // the recycler found here.
    target.confirm_order_item_goods_recycler = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_recycler, "field 'confirm_order_item_goods_recycler'", RecyclerView.class);
    target.confirm_order_item_goods_price = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_price, "field 'confirm_order_item_goods_price'", TextView.class);
    target.confirm_order_item_goods_store_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_store_name, "field 'confirm_order_item_goods_store_name'", TextView.class);
    target.confirm_order_item_goods_freight = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_freight, "field 'confirm_order_item_goods_freight'", TextView.class);
    target.confirm_order_item_goods_invoice = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_invoice, "field 'confirm_order_item_goods_invoice'", TextView.class);
    target.confirm_order_item_goods_express = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_express, "field 'confirm_order_item_goods_express'", TextView.class);
    target.confirm_order_item_goods_pay = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_pay, "field 'confirm_order_item_goods_pay'", TextView.class);
    target.confirm_order_item_goods_price_count = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_price_count, "field 'confirm_order_item_goods_price_count'", TextView.class);
    // The icon is requested as ImageView to match the holder's field. A layout view of another
    // class fails here at bind time rather than later on use.
    target.confirm_order_item_goods_store_icon = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_store_icon, "field 'confirm_order_item_goods_store_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_goods_recycler = null;
    target.confirm_order_item_goods_price = null;
    target.confirm_order_item_goods_store_name = null;
    target.confirm_order_item_goods_freight = null;
    target.confirm_order_item_goods_invoice = null;
    target.confirm_order_item_goods_express = null;
    target.confirm_order_item_goods_pay = null;
    target.confirm_order_item_goods_price_count = null;
    target.confirm_order_item_goods_store_icon = null;

    this.target = null;
  }
}
