/*
 * Implements ButterKnife's ViewBinder for the order goods holder by building the matching
 * ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAllGoodsAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderAllGoodsAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderAllGoodsAdapter.GoodsHolder target, Object source) {
    return new OrderAllGoodsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
