/*
 * Implements Butter Knife's ViewBinder for NewCalenderActivity: each bind call builds a new
 * NewCalenderActivity_ViewBinding, which attaches the click listener at once and is returned as
 * the Unbinder that later releases it.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewCalenderActivity_ViewBinder implements ViewBinder<NewCalenderActivity> {
  @Override
  public Unbinder bind(Finder finder, NewCalenderActivity target, Object source) {
    return new NewCalenderActivity_ViewBinding<>(target, finder, source);
  }
}
