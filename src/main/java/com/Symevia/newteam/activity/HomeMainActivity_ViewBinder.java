/*
 * Creates a HomeMainActivity_ViewBinding for the given target and source when ButterKnife binds
 * the activity, and returns it as the Unbinder that later releases it.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainActivity_ViewBinder implements ViewBinder<HomeMainActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeMainActivity target, Object source) {
    return new HomeMainActivity_ViewBinding<>(target, finder, source);
  }
}
