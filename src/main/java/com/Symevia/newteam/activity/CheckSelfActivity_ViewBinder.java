/*
 * Butter Knife view binder for CheckSelfActivity. Its bind method returns a new
 * CheckSelfActivity_ViewBinding for the target, finder and source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfActivity_ViewBinder implements ViewBinder<CheckSelfActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckSelfActivity target, Object source) {
    return new CheckSelfActivity_ViewBinding<>(target, finder, source);
  }
}
