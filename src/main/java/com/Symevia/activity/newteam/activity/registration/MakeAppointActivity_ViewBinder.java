/*
 * Factory that ButterKnife calls to bind a MakeAppointActivity: it returns a new
 * MakeAppointActivity_ViewBinding built from the given finder and source as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeAppointActivity_ViewBinder implements ViewBinder<MakeAppointActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeAppointActivity target, Object source) {
    return new MakeAppointActivity_ViewBinding<>(target, finder, source);
  }
}
