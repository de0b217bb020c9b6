/*
 * Creates the binding for an OrderGoodssAdapter.GoodsHolder. bind passes the finder, the holder
 * and the source view to the ViewBinding constructor and returns that binding as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodssAdapter$GoodsHolder_ViewBinder implements ViewBinder<OrderGoodssAdapter.GoodsHolder>{
  @Override
  public Unbinder bind(final Finder finder, final OrderGoodssAdapter.GoodsHolder target, Object source) {
    return new OrderGoodssAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
