/*
 * Creates the OrderQueryActivity_ViewBinding for a target; the Unbinder it returns later clears
 * those bindings.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryActivity_ViewBinder implements ViewBinder<OrderQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderQueryActivity target, Object source) {
    return new OrderQueryActivity_ViewBinding<>(target, finder, source);
  }
}
