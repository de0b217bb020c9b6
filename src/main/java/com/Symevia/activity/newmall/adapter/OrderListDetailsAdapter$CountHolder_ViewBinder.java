/*
 * Gives ButterKnife a binder for OrderListDetailsAdapter.CountHolder. Its bind builds the matching
 * ViewBinding, which fills the holder's seven text views from source and is returned as the
 * Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$CountHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.CountHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListDetailsAdapter.CountHolder target, Object source) {
    return new OrderListDetailsAdapter$CountHolder_ViewBinding<>(target, finder, source);
  }
}
