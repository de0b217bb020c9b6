/*
 * ButterKnife factory that, given a PregnancyOneActivity and a view source, returns a new binding
 * that fills its fields and click handlers.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyOneActivity_ViewBinder
    implements ViewBinder<PregnancyOneActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyOneActivity target, Object source) {
    return new PregnancyOneActivity_ViewBinding<>(target, finder, source);
  }
}
