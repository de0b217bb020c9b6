/*
 * ButterKnife binder hook that, for a HomeMainActivity and its source, returns a
 * HomeMainActivity_ViewBinding that binds its annotated views.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainActivity_ViewBinder implements ViewBinder<HomeMainActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeMainActivity target, Object source) {
    return new HomeMainActivity_ViewBinding<>(target, finder, source);
  }
}
