/*
 * Creates the view binding for MyNewDataStatusActivity and returns it as the Unbinder used later
 * to release its views.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNewDataStatusActivity_ViewBinder implements ViewBinder<MyNewDataStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, MyNewDataStatusActivity target, Object source) {
    return new MyNewDataStatusActivity_ViewBinding<>(target, finder, source);
  }
}
