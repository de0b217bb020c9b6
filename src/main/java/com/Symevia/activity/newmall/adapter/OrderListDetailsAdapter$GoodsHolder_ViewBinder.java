/*
 * Gives ButterKnife a binder for OrderListDetailsAdapter.GoodsHolder. Its bind builds the matching
 * ViewBinding, which fills the holder's list, name and image views and is returned as the
 * Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListDetailsAdapter.GoodsHolder target, Object source) {
    return new OrderListDetailsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
