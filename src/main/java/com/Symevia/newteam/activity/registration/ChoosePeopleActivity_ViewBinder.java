/*
 * Returns a new ChoosePeopleActivity_ViewBinding built from the finder, target and source, as the
 * Unbinder that later releases those bindings.
 */
package com.Symevia.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleActivity_ViewBinder implements ViewBinder<ChoosePeopleActivity> {
  @Override
  public Unbinder bind(Finder finder, ChoosePeopleActivity target, Object source) {
    return new ChoosePeopleActivity_ViewBinding<>(target, finder, source);
  }
}
