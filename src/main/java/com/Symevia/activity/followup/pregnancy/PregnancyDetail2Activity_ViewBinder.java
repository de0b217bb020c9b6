/*
 * Factory that butterknife uses to bind PregnancyDetail2Activity, returning a new binding that
 * also serves as its Unbinder.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyDetail2Activity_ViewBinder
    implements ViewBinder<PregnancyDetail2Activity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyDetail2Activity target, Object source) {
    return new PregnancyDetail2Activity_ViewBinding<>(target, finder, source);
  }
}
