/*
 * Builds a ChooseHospitalnameActivity_ViewBinding for the given activity and view source and
 * returns it as the Unbinder.
 */
package com.Symevia.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHospitalnameActivity_ViewBinder implements ViewBinder<ChooseHospitalnameActivity> {
  @Override public Unbinder bind(Finder finder, ChooseHospitalnameActivity target, Object source) {
    return new ChooseHospitalnameActivity_ViewBinding<>(target, finder, source);
  }
}
