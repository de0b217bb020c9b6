/*
 * Creates the binding for an OrderListDetailsAdapter.AddressHolder. bind passes the finder, the
 * holder and the source view to the ViewBinding constructor and returns that binding as the
 * Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$AddressHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.AddressHolder>{
  @Override
  public Unbinder bind(final Finder finder, final OrderListDetailsAdapter.AddressHolder target, Object source) {
    return new OrderListDetailsAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
