/*
 * Gives ButterKnife a Login_ViewBinding that binds the Login activity's annotated views and click
 * handlers.
 */
package com.Symevia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Login_ViewBinder implements ViewBinder<Login> {
  @Override public Unbinder bind(Finder finder, Login target, Object source) {
    return new Login_ViewBinding<>(target, finder, source);
  }
}
