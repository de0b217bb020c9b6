/*
 * Supplies the AddressHolder binder: bind passes the finder, holder and source view to a new
 * AddressHolder_ViewBinding, which wires up the fields and the click.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$AddressHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.AddressHolder target, Object source) {
    return new ConfirmOrderAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
