/*
 * Lets Butter Knife bind a WarmServicesActivity by building a WarmServicesActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarmServicesActivity_ViewBinder implements ViewBinder<WarmServicesActivity> {
  @Override public Unbinder bind(Finder finder, WarmServicesActivity target, Object source) {
    return new WarmServicesActivity_ViewBinding<>(target, finder, source);
  }
}
