/*
 * Butter Knife binder factory that returns a new view binding for a MoRenHolder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$MoRenHolder_ViewBinder implements ViewBinder<SelectAddressAdapter.MoRenHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.MoRenHolder target, Object source) {
    return new SelectAddressAdapter$MoRenHolder_ViewBinding<>(target, finder, source);
  }
}
