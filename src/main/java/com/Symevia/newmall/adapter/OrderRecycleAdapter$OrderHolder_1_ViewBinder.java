/*
 * Gives ButterKnife the factory for OrderHolder_1: bind builds an OrderHolder_1_ViewBinding over
 * the source view, which does the lookups and serves as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_1_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_1> {
  @Override
  public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_1 target, Object source) {
    return new OrderRecycleAdapter$OrderHolder_1_ViewBinding<>(target, finder, source);
  }
}
