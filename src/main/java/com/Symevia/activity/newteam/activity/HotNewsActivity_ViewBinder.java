/*
 * Creates the HotNewsActivity_ViewBinding that fills HotNewsActivity's bound view fields from the
 * given source and returns it as the Unbinder that later clears them.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotNewsActivity_ViewBinder implements ViewBinder<HotNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, HotNewsActivity target, Object source) {
    return new HotNewsActivity_ViewBinding<>(target, finder, source);
  }
}
