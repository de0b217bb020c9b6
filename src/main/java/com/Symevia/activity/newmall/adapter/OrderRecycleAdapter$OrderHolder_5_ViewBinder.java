/*
 * Builds the unbinder for an OrderHolder_5 by creating its view binding, which looks up the
 * holder's views in source and wires their clicks.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_5_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_5> {
  @Override public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_5 target,
      Object source) {
    return new OrderRecycleAdapter$OrderHolder_5_ViewBinding<>(target, finder, source);
  }
}
