/*
 * Creates the binding that wires the clinic screen's views and click handlers into the given
 * activity.
 */
package com.Symevia.activity.clinic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClinicActivity_ViewBinder implements ViewBinder<ClinicActivity> {
  @Override
  public Unbinder bind(Finder finder, ClinicActivity target, Object source) {
    return new ClinicActivity_ViewBinding<>(target, finder, source);
  }
}
