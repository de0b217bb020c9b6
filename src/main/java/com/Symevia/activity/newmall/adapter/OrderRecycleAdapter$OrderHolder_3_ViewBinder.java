/*
 * Builds the unbinder for an OrderHolder_3 by creating its view binding, which looks up the
 * holder's views in source and wires their clicks.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecycleAdapter$OrderHolder_3_ViewBinder implements ViewBinder<OrderRecycleAdapter.OrderHolder_3> {
  @Override public Unbinder bind(Finder finder, OrderRecycleAdapter.OrderHolder_3 target,
      Object source) {
    return new OrderRecycleAdapter$OrderHolder_3_ViewBinding<>(target, finder, source);
  }
}
