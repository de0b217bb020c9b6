/*
 * Gives ButterKnife a binder for OrderGoodssAdapter.GoodsHolder. Its bind creates the matching
 * ViewBinding, which fills the holder's views from source and is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodssAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderGoodssAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderGoodssAdapter.GoodsHolder target, Object source) {
    return new OrderGoodssAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
