/*
 * Creates the binding for an OrderListDetailsAdapter.CountHolder. bind passes the finder, the
 * holder and the source view to the ViewBinding constructor and returns that binding as the
 * Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListDetailsAdapter$CountHolder_ViewBinder implements ViewBinder<OrderListDetailsAdapter.CountHolder>{
  @Override
  public Unbinder bind(final Finder finder, final OrderListDetailsAdapter.CountHolder target, Object source) {
    return new OrderListDetailsAdapter$CountHolder_ViewBinding<>(target, finder, source);
  }
}
