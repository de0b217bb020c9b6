/*
 * Supplies the view binding for PregnancySaveActivity: bind creates a
 * PregnancySaveActivity_ViewBinding, which finds the views and acts as the Unbinder.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancySaveActivity_ViewBinder implements ViewBinder<PregnancySaveActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancySaveActivity target, Object source) {
    return new PregnancySaveActivity_ViewBinding<>(target, finder, source);
  }
}
