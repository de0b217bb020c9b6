/*
 * Fills and clears the seven TextView fields of an OrderListDetailsAdapter.CountHolder. The
 * constructor keeps the holder and looks up each field by its resource id in source. unbind later
 * nulls those fields and then the holder reference, and calling unbind again after that throws, so
 * each binding is cleared at most once.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderListDetailsAdapter$CountHolder_ViewBinding<T extends OrderListDetailsAdapter.CountHolder> implements Unbinder {
  protected T target;

  public OrderListDetailsAdapter$CountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view is not a TextView, with
    // the quoted field name in the message. The totals layout therefore needs all seven ids.
    target.tv_confirm_order_item_goods_pay = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_goods_pay, "field 'tv_confirm_order_item_goods_pay'", TextView.class);
    target.tv_confirm_order_item_goods_invoice = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_goods_invoice, "field 'tv_confirm_order_item_goods_invoice'", TextView.class);
    target.tv_confirm_order_item_goods_freight = finder.findRequiredViewAsType(source, R.id.tv_confirm_order_item_goods_freight, "field 'tv_confirm_order_item_goods_freight'", TextView.class);
    target.tv_goodspaymulorder = finder.findRequiredViewAsType(source, R.id.tv_goodspaymulorder, "field 'tv_goodspaymulorder'", TextView.class);
    target.tv_goodspaysendorder = finder.findRequiredViewAsType(source, R.id.tv_goodspaysendorder, "field 'tv_goodspaysendorder'", TextView.class);
    target.tv_payallnumbers = finder.findRequiredViewAsType(source, R.id.tv_payallnumbers, "field 'tv_payallnumbers'", TextView.class);
    target.tv_order_payorder = finder.findRequiredViewAsType(source, R.id.tv_order_payorder, "field 'tv_order_payorder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This null check is what makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_confirm_order_item_goods_pay = null;
    target.tv_confirm_order_item_goods_invoice = null;
    target.tv_confirm_order_item_goods_freight = null;
    target.tv_goodspaymulorder = null;
    target.tv_goodspaysendorder = null;
    target.tv_payallnumbers = null;
    target.tv_order_payorder = null;

    this.target = null;
  }
}
