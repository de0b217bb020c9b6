/*
 * ButterKnife view binder for PregnancyFourCheckedActivity: bind builds a
 * PregnancyFourCheckedActivity_ViewBinding from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFourCheckedActivity_ViewBinder implements ViewBinder<PregnancyFourCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFourCheckedActivity target, Object source) {
    return new PregnancyFourCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
