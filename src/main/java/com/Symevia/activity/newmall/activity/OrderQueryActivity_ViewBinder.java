/*
 * The binding library calls this factory to bind an OrderQueryActivity. It returns the binding
 * whose unbind undoes that work.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryActivity_ViewBinder implements ViewBinder<OrderQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderQueryActivity target, Object source) {
    return new OrderQueryActivity_ViewBinding<>(target, finder, source);
  }
}
