/*
 * Tells ButterKnife to bind NewSetActivity's views by creating its NewSetActivity_ViewBinding.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class NewSetActivity_ViewBinder implements ViewBinder<com.Symevia.newteam.activity.NewSetActivity> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.newteam.activity.NewSetActivity target,
      Object source) {
    return new com.Symevia.newteam.activity.NewSetActivity_ViewBinding<>(target, finder, source);
  }
}
