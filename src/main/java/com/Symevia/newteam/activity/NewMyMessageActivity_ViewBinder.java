/*
 * Tells ButterKnife to bind NewMyMessageActivity's views by constructing its
 * NewMyMessageActivity_ViewBinding.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class NewMyMessageActivity_ViewBinder implements ViewBinder<com.Symevia.newteam.activity.NewMyMessageActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.Symevia.newteam.activity.NewMyMessageActivity target, Object source) {
    // The binding returned here is also the Unbinder that clears those views.
    return new com.Symevia.newteam.activity.NewMyMessageActivity_ViewBinding<>(target, finder, source);
  }
}
