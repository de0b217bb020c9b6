/*
 * Lets ButterKnife bind a PregnancyFiveActivity by building a PregnancyFiveActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFiveActivity_ViewBinder implements ViewBinder<PregnancyFiveActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFiveActivity target, Object source) {
    return new PregnancyFiveActivity_ViewBinding<>(target, finder, source);
  }
}
