/*
 * Gives ButterKnife the factory for an order goods row holder: bind builds the binding that
 * assigns the row's views and icon click, and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAllGoodsAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderAllGoodsAdapter.GoodsHolder> {
  @Override public Unbinder bind(Finder finder, OrderAllGoodsAdapter.GoodsHolder target,
      Object source) {
    return new OrderAllGoodsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
