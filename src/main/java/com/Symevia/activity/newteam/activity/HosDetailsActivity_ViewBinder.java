/*
 * Factory for HosDetailsActivity: bind creates the HosDetailsActivity_ViewBinding that assigns the
 * views, and returns it as the Unbinder that undoes them.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HosDetailsActivity_ViewBinder implements ViewBinder<HosDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, HosDetailsActivity target, Object source) {
    return new HosDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
