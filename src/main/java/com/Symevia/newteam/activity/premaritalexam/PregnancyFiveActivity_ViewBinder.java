/*
 * Supplies ButterKnife's binder for PregnancyFiveActivity; bind builds a
 * PregnancyFiveActivity_ViewBinding over source and returns it as the Unbinder.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFiveActivity_ViewBinder implements ViewBinder<PregnancyFiveActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFiveActivity target, Object source) {
    return new PregnancyFiveActivity_ViewBinding<>(target, finder, source);
  }
}
