/*
 * Binds the five views of one goods line (picture, name, quantity, price and parameter text) to a
 * ConfirmOrderGoodsAdapter.GoodsHolder by id. unbind nulls them all and drops the target; a second
 * call throws.
 */
package com.Symevia.newmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<T extends ConfirmOrderGoodsAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The picture must be an ImageView and the other four views must be TextViews. A wrong type or
    // a missing id makes the holder's constructor fail.
    target.item_confirm_goods_pic = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_pic, "field 'item_confirm_goods_pic'", ImageView.class);
    target.item_confirm_goods_name = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_name, "field 'item_confirm_goods_name'", TextView.class);
    target.item_confirm_goods_account = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_account, "field 'item_confirm_goods_account'", TextView.class);
    target.item_confirm_goods_price = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_price, "field 'item_confirm_goods_price'", TextView.class);
    target.item_confirm_goods_info = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_info, "field 'item_confirm_goods_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding already released, which is why a repeated unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_confirm_goods_pic = null;
    target.item_confirm_goods_name = null;
    target.item_confirm_goods_account = null;
    target.item_confirm_goods_price = null;
    target.item_confirm_goods_info = null;

    this.target = null;
  }
}
