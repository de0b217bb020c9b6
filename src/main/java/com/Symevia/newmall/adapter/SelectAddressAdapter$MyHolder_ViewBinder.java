/*
 * Butter Knife binder factory that returns a new view binding for the
 * SelectAddressAdapter.MyHolder row.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$MyHolder_ViewBinder implements ViewBinder<SelectAddressAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.MyHolder target, Object source) {
    return new SelectAddressAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
