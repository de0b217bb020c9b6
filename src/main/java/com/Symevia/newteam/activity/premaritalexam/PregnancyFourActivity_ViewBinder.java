/*
 * Supplies ButterKnife's binder for PregnancyFourActivity; bind builds a
 * PregnancyFourActivity_ViewBinding over source and returns it as the Unbinder.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFourActivity_ViewBinder implements ViewBinder<PregnancyFourActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFourActivity target, Object source) {
    return new PregnancyFourActivity_ViewBinding<>(target, finder, source);
  }
}
