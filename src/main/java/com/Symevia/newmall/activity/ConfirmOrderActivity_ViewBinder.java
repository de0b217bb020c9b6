/*
 * Butter Knife binder that creates a ConfirmOrderActivity_ViewBinding for the given target and
 * source, returning it as the Unbinder that later clears those bindings.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderActivity_ViewBinder implements ViewBinder<com.Symevia.newmall.activity.ConfirmOrderActivity> {
  @Override public Unbinder bind(Finder finder, com.Symevia.newmall.activity.ConfirmOrderActivity target, Object source) {
    return new com.Symevia.newmall.activity.ConfirmOrderActivity_ViewBinding<>(target, finder, source);
  }
}
