/*
 * Connects ButterKnife's binder lookup to PremaritalImageActivity_ViewBinding, creating one
 * binding per bind call and returning it as the Unbinder that later clears the views.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PremaritalImageActivity_ViewBinder
    implements ViewBinder<PremaritalImageActivity> {
  @Override
  public Unbinder bind(Finder finder, PremaritalImageActivity target, Object source) {
    return new PremaritalImageActivity_ViewBinding<>(target, finder, source);
  }
}
