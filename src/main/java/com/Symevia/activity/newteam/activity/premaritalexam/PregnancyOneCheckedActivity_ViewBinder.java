/*
 * Connects ButterKnife.bind to this activity: bind creates a
 * PregnancyOneCheckedActivity_ViewBinding, which fills the activity's view fields from source, and
 * returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyOneCheckedActivity_ViewBinder implements ViewBinder<PregnancyOneCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyOneCheckedActivity target, Object source) {
    return new PregnancyOneCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
