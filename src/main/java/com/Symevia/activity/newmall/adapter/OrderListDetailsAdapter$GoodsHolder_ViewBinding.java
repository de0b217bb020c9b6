/*
 * Fills and clears the three view fields of an OrderListDetailsAdapter.GoodsHolder: the nested
 * RecyclerView, the store name and the store image. The constructor looks up each one by its
 * resource id in source. unbind nulls them and then the holder reference, and throws if called
 * again.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderListDetailsAdapter$GoodsHolder_ViewBinding<T extends OrderListDetailsAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public OrderListDetailsAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The nested RecyclerView must be bound here before GoodsHolder.init can attach its adapter
    // and layout manager.
    target.rcy_confirm_order_item_goods_recycler = finder.findRequiredViewAsType(source, R.id.rcy_confirm_order_item_goods_recycler, "field 'rcy_confirm_order_item_goods_recycler'", RecyclerView.class);
    target.confirm_order_item_goods_store_names = finder.findRequiredViewAsType(source, R.id.confirm_order_item_goods_store_names, "field 'confirm_order_item_goods_store_names'", TextView.class);
    target.iv_orderdetail_image = finder.findRequiredViewAsType(source, R.id.iv_orderdetail_image, "field 'iv_orderdetail_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcy_confirm_order_item_goods_recycler = null;
    target.confirm_order_item_goods_store_names = null;
    target.iv_orderdetail_image = null;

    this.target = null;
  }
}
