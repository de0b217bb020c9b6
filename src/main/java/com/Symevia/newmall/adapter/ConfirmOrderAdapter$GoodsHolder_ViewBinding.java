/*
 * Assigns a ConfirmOrderAdapter.GoodsHolder its nested RecyclerView plus its price and store-name
 * TextViews, looked up by id in the item view. unbind nulls those fields and the target, so each
 * binding can be cleared only once.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderAdapter$GoodsHolder_ViewBinding<T extends ConfirmOrderAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public ConfirmOrderAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // GoodsHolder.init uses this RecyclerView right after ButterKnife.bind returns, so this
    // assignment must succeed before init runs. If the id is missing, the holder's constructor
    // throws.
    target.confirm_order_item_goods_recycler = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_recycler, "field 'confirm_order_item_goods_recycler'", RecyclerView.class);
    target.confirm_order_item_goods_price = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_price, "field 'confirm_order_item_goods_price'", TextView.class);
    target.confirm_order_item_goods_store_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_store_name, "field 'confirm_order_item_goods_store_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_goods_recycler = null;
    target.confirm_order_item_goods_price = null;
    target.confirm_order_item_goods_store_name = null;

    this.target = null;
  }
}
