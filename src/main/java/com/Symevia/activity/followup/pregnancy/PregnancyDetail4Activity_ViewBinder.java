/*
 * Creates the binding for a PregnancyDetail4Activity; the returned Unbinder is what later releases
 * its views and listeners.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyDetail4Activity_ViewBinder implements ViewBinder<PregnancyDetail4Activity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyDetail4Activity target,
      Object source) {
    return new PregnancyDetail4Activity_ViewBinding<>(target, finder, source);
  }
}
