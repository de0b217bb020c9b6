/*
 * bind returns a new NewSetActivity_ViewBinding, which looks up views and wires clicks in its
 * constructor and then serves as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSetActivity_ViewBinder implements ViewBinder<NewSetActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSetActivity target, Object source) {
    return new NewSetActivity_ViewBinding<>(target, finder, source);
  }
}
