/*
 * Creates the binding for a PregnancyFourActivity from the given finder and source, and returns it
 * as the Unbinder that later releases the views.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFourActivity_ViewBinder implements ViewBinder<PregnancyFourActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFourActivity target, Object source) {
    return new PregnancyFourActivity_ViewBinding<>(target, finder, source);
  }
}
