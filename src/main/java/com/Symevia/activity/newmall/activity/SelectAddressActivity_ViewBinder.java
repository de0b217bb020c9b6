/*
 * Creates a SelectAddressActivity_ViewBinding, which binds the address screen's views and click
 * handlers to the activity.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressActivity_ViewBinder implements ViewBinder<SelectAddressActivity> {
  @Override public Unbinder bind(Finder finder, SelectAddressActivity target, Object source) {
    return new SelectAddressActivity_ViewBinding<>(target, finder, source);
  }
}
