/*
 * Gives ButterKnife a binder for OrderListDetailsAdapter.AddressHolder. Its bind builds the
 * matching ViewBinding, which fills the holder's text views from source and is returned as the
 * Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$AddressHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListDetailsAdapter.AddressHolder target, Object source) {
    return new OrderListDetailsAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
