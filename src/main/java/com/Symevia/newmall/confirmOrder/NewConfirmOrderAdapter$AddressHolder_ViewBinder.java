/*
 * Butter Knife's ViewBinder for the address row holder; bind passes the finder, holder and source
 * to a new binding object and returns it as the Unbinder.
 */
package com.Symevia.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$AddressHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.AddressHolder target, Object source) {
    return new NewConfirmOrderAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
