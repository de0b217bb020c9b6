/*
 * Creates the binding for an OrderListDetailsAdapter.GoodsHolder. bind passes the finder, the
 * holder and the source view to the ViewBinding constructor and returns that binding as the
 * Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.GoodsHolder>{
  @Override
  public Unbinder bind(final Finder finder, final OrderListDetailsAdapter.GoodsHolder target, Object source) {
    return new OrderListDetailsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
