/*
 * Fills and clears the six view fields of an OrderGoodssAdapter.GoodsHolder. The constructor keeps
 * the holder and looks up each field by its resource id in source, cast to the field's widget
 * type. unbind later nulls the same six fields and then drops the holder, so a binding can be
 * cleared only once.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderGoodssAdapter$GoodsHolder_ViewBinding<T extends OrderGoodssAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public OrderGoodssAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // type, and the quoted field name appears in the message. The goods row layout must therefore
    // carry all six ids.
    target.item_confirm_goods_pic = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_pic, "field 'item_confirm_goods_pic'", ImageView.class);
    target.item_confirm_goods_name = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_name, "field 'item_confirm_goods_name'", TextView.class);
    target.item_confirm_goods_account = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_account, "field 'item_confirm_goods_account'", TextView.class);
    target.item_confirm_goods_price = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_price, "field 'item_confirm_goods_price'", TextView.class);
    target.item_confirm_goods_info = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_info, "field 'item_confirm_goods_info'", TextView.class);
    target.rel_goods = finder.findRequiredViewAsType(source, R.id.rel_goods, "field 'rel_goods'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_confirm_goods_pic = null;
    target.item_confirm_goods_name = null;
    target.item_confirm_goods_account = null;
    target.item_confirm_goods_price = null;
    target.item_confirm_goods_info = null;
    target.rel_goods = null;

    this.target = null;
  }
}
