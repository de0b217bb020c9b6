/*
 * Gives ButterKnife a binder for OrderListDetailsActivity; each bind creates an
 * OrderListDetailsActivity_ViewBinding that resolves views from source through the finder.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsActivity_ViewBinder implements ViewBinder<OrderListDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderListDetailsActivity target, Object source) {
    return new OrderListDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
