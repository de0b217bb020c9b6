/*
 * Factory that ButterKnife calls to bind a SelectAddressActivity; it creates the matching view
 * binding and returns it as the Unbinder.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressActivity_ViewBinder implements ViewBinder<SelectAddressActivity> {
  @Override public Unbinder bind(Finder finder, SelectAddressActivity target, Object source) {
    return new SelectAddressActivity_ViewBinding<>(target, finder, source);
  }
}
