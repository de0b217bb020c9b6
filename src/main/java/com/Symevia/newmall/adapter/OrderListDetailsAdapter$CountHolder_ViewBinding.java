/*
 * Binds the seven TextView fields of the order totals row by looking each id up in the source
 * view, and nulls them on unbind. The fields cover pay and delivery method, invoice, amounts and
 * order time. The target reference is the only state; once it is cleared, the binding is spent.
 */
package com.Symevia.newmall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderListDetailsAdapter$CountHolder_ViewBinding<T extends OrderListDetailsAdapter.CountHolder> implements Unbinder{
  protected T target;

  public OrderListDetailsAdapter$CountHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at construction if the layout lacks this id or the view is not a
    // TextView, so every field is non-null after a successful bind.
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
    // Unbinding twice throws, since the first call leaves target null.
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
