/*
 * Gives Butter Knife a factory for NewMyMessageActivity: bind returns a
 * NewMyMessageActivity_ViewBinding that wires the target's views from source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMyMessageActivity_ViewBinder implements ViewBinder<NewMyMessageActivity> {
  @Override public Unbinder bind(Finder finder, NewMyMessageActivity target, Object source) {
    return new NewMyMessageActivity_ViewBinding<>(target, finder, source);
  }
}
