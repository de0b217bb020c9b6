/*
 * Butter Knife view-binder for ConfirmOrderAdapter.AddressHolder: bind hands the finder, holder
 * and source to a new AddressHolder_ViewBinding, which serves as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$AddressHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.AddressHolder target, Object source) {
    return new ConfirmOrderAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
