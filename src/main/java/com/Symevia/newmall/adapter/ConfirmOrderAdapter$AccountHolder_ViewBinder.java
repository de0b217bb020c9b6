/*
 * Supplies the AccountHolder binder: bind passes the finder, holder and source view to a new
 * AccountHolder_ViewBinding, whose constructor performs the view lookups.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$AccountHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.AccountHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.AccountHolder target, Object source) {
    return new ConfirmOrderAdapter$AccountHolder_ViewBinding<>(target, finder, source);
  }
}
