/*
 * Builds the unbinder for an OrderHolder_2 by creating its view binding, which looks up the
 * holder's views in source and wires their clicks.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_2_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_2> {
  @Override public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_2 target,
      Object source) {
    return new OrderRecycleAdapter$OrderHolder_2_ViewBinding<>(target, finder, source);
  }
}
