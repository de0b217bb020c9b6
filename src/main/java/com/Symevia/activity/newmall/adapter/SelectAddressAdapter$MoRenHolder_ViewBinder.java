/*
 * Lets ButterKnife bind a MoRenHolder: bind passes the holder, finder and source to a new binding,
 * which it returns as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$MoRenHolder_ViewBinder implements ViewBinder<SelectAddressAdapter.MoRenHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.MoRenHolder target, Object source) {
    return new SelectAddressAdapter$MoRenHolder_ViewBinding<>(target, finder, source);
  }
}
