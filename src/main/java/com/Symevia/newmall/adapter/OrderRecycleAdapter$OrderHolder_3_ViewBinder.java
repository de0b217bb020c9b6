/*
 * Gives ButterKnife the factory for OrderHolder_3: bind builds an OrderHolder_3_ViewBinding over
 * the source view, which does the lookups and serves as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_3_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_3> {
  @Override
  public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_3 target, Object source) {
    return new OrderRecycleAdapter$OrderHolder_3_ViewBinding<>(target, finder, source);
  }
}
