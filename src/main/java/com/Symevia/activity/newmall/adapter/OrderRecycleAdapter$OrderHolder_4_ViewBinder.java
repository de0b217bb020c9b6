/*
 * Builds the unbinder for an OrderHolder_4 by creating its view binding, which looks up the
 * holder's views in source and wires their clicks.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_4_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_4> {
  @Override public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_4 target,
      Object source) {
    return new OrderRecycleAdapter$OrderHolder_4_ViewBinding<>(target, finder, source);
  }
}
