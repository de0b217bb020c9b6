/*
 * Butter Knife view binder for the CheckDialog inner class of CheckSelfActivity. Its bind method
 * passes the target and finder to a new CheckDialog view binding and returns that binding as the
 * Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfActivity$CheckDialog_ViewBinder implements ViewBinder<CheckSelfActivity.CheckDialog> {
  @Override
  public Unbinder bind(Finder finder, CheckSelfActivity.CheckDialog target, Object source) {
    return new CheckSelfActivity$CheckDialog_ViewBinding<>(target, finder, source);
  }
}
