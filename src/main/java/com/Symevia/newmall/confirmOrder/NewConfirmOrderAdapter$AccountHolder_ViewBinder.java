/*
 * Butter Knife's ViewBinder for the account row holder; bind just hands the finder, holder and
 * source to a new binding, which does the lookups and is returned as the Unbinder.
 */
package com.Symevia.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$AccountHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.AccountHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.AccountHolder target, Object source) {
    return new NewConfirmOrderAdapter$AccountHolder_ViewBinding<>(target, finder, source);
  }
}
