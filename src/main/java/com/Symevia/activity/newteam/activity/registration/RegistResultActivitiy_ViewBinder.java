/*
 * Returns a new RegistResultActivitiy_ViewBinding for the target, and that binding doubles as the
 * Unbinder that later clears it.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistResultActivitiy_ViewBinder implements ViewBinder<RegistResultActivitiy> {
  @Override
  public Unbinder bind(Finder finder, RegistResultActivitiy target, Object source) {
    return new RegistResultActivitiy_ViewBinding<>(target, finder, source);
  }
}
