/*
 * Tells ButterKnife to bind NewsPingLunActivity's views by creating
 * NewsPingLunActivity_ViewBinding, which does the actual wiring.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class NewsPingLunActivity_ViewBinder implements ViewBinder<com.Symevia.activity.newteam.activity.NewsPingLunActivity> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.activity.newteam.activity.NewsPingLunActivity target,
      Object source) {
    // The returned binding is the Unbinder used later to clear what it set.
    return new com.Symevia.activity.newteam.activity.NewsPingLunActivity_ViewBinding<>(target, finder, source);
  }
}
