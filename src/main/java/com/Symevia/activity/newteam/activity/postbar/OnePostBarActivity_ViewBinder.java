/*
 * Butter Knife binder that creates a OnePostBarActivity_ViewBinding for the given target, finder
 * and source and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnePostBarActivity_ViewBinder implements ViewBinder<OnePostBarActivity> {
  @Override
  public Unbinder bind(Finder finder, OnePostBarActivity target, Object source) {
    return new OnePostBarActivity_ViewBinding<>(target, finder, source);
  }
}
