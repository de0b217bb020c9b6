/*
 * Butter Knife binder that creates a QuickAskActivity_ViewBinding for the given target, finder and
 * source and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskActivity_ViewBinder implements ViewBinder<QuickAskActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickAskActivity target, Object source) {
    return new QuickAskActivity_ViewBinding<>(target, finder, source);
  }
}
