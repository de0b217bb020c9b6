/*
 * Supplies the view binding for PregnancyMultipleBirthActivity: bind creates a
 * PregnancyMultipleBirthActivity_ViewBinding, which finds the views and acts as the Unbinder.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyMultipleBirthActivity_ViewBinder implements ViewBinder<PregnancyMultipleBirthActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyMultipleBirthActivity target, Object source) {
    return new PregnancyMultipleBirthActivity_ViewBinding<>(target, finder, source);
  }
}
