/*
 * Lets ButterKnife bind a MyHolder: it wraps the holder, finder and source in a new binding, which
 * it returns as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$MyHolder_ViewBinder implements ViewBinder<SelectAddressAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.MyHolder target, Object source) {
    return new SelectAddressAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
