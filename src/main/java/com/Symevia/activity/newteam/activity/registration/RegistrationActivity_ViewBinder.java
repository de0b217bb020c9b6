/*
 * Lets ButterKnife bind a RegistrationActivity by passing the target, finder and view source to a
 * new RegistrationActivity_ViewBinding, which does the binding in its constructor.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistrationActivity_ViewBinder implements ViewBinder<RegistrationActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistrationActivity target,
      Object source) {
    return new RegistrationActivity_ViewBinding<>(target, finder, source);
  }
}
