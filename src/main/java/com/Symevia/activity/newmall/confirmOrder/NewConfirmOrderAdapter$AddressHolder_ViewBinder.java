/*
 * Builds the binding for an AddressHolder. The returned Unbinder later drops its three text views
 * and removes the root click listener.
 */
package com.Symevia.activity.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$AddressHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.AddressHolder target, Object source) {
    return new NewConfirmOrderAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
