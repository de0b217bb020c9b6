/*
 * Creates the binding object that fills OrderDocActivity's annotated views and click handlers from
 * the given source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDocActivity_ViewBinder implements ViewBinder<OrderDocActivity> {
  @Override public Unbinder bind(Finder finder, OrderDocActivity target, Object source) {
    return new OrderDocActivity_ViewBinding<>(target, finder, source);
  }
}
