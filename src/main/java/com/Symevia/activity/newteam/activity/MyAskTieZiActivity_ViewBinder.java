/*
 * Creates the MyAskTieZiActivity_ViewBinding that fills the activity's view fields and wires its
 * back button, and returns it as the Unbinder that undoes this.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskTieZiActivity_ViewBinder implements ViewBinder<MyAskTieZiActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAskTieZiActivity target, Object source) {
    return new MyAskTieZiActivity_ViewBinding<>(target, finder, source);
  }
}
