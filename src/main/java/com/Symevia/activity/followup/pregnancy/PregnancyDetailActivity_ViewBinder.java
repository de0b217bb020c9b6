/*
 * Supplies the view binding for PregnancyDetailActivity: bind creates a
 * PregnancyDetailActivity_ViewBinding, which looks up the views and acts as the Unbinder.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyDetailActivity_ViewBinder implements ViewBinder<PregnancyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyDetailActivity target, Object source) {
    return new PregnancyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
