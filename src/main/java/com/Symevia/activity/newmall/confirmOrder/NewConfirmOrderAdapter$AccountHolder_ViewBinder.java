/*
 * Builds the binding for an AccountHolder. The returned Unbinder is what later releases the three
 * total views its constructor fills in.
 */
package com.Symevia.activity.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$AccountHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.AccountHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.AccountHolder target, Object source) {
    return new NewConfirmOrderAdapter$AccountHolder_ViewBinding<>(target, finder, source);
  }
}
