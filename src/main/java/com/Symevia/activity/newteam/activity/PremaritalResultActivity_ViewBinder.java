/*
 * Connects ButterKnife's binder lookup to PremaritalResultActivity_ViewBinding, creating one
 * binding per bind call and returning it as the Unbinder that later clears the activity's views.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PremaritalResultActivity_ViewBinder
    implements ViewBinder<PremaritalResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PremaritalResultActivity target, Object source) {
    return new PremaritalResultActivity_ViewBinding<>(target, finder, source);
  }
}
