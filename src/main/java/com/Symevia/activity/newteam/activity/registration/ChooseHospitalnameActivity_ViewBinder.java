/*
 * Plugs ChooseHospitalnameActivity into ButterKnife's ViewBinder interface: each bind call returns
 * a new ChooseHospitalnameActivity_ViewBinding that does the lookups and wiring.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHospitalnameActivity_ViewBinder implements ViewBinder<ChooseHospitalnameActivity> {
  @Override public Unbinder bind(Finder finder, ChooseHospitalnameActivity target, Object source) {
    return new ChooseHospitalnameActivity_ViewBinding<>(target, finder, source);
  }
}
