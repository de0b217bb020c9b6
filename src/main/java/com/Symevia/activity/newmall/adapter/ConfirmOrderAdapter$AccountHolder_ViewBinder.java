/*
 * Butter Knife view-binder for ConfirmOrderAdapter.AccountHolder: bind hands the finder, holder
 * and source to a new AccountHolder_ViewBinding, which serves as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$AccountHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.AccountHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.AccountHolder target, Object source) {
    return new ConfirmOrderAdapter$AccountHolder_ViewBinding<>(target, finder, source);
  }
}
