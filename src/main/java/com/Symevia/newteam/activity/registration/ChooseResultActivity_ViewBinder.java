/*
 * Returns a new ChooseResultActivity_ViewBinding built from the finder, target and source, as the
 * Unbinder that later releases those bindings.
 */
package com.Symevia.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultActivity_ViewBinder implements ViewBinder<ChooseResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultActivity target, Object source) {
    return new ChooseResultActivity_ViewBinding<>(target, finder, source);
  }
}
