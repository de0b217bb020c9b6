/*
 * Creates the view binding for MyNewDataActivity and returns it as the Unbinder the caller later
 * uses to release the views.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNewDataActivity_ViewBinder implements ViewBinder<MyNewDataActivity> {
  @Override
  public Unbinder bind(Finder finder, MyNewDataActivity target, Object source) {
    return new MyNewDataActivity_ViewBinding<>(target, finder, source);
  }
}
