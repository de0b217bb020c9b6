/*
 * ButterKnife entry point for MyNewDatasActivity: bind() creates the
 * MyNewDatasActivity_ViewBinding that looks up the views and attaches the click handlers, and
 * returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNewDatasActivity_ViewBinder implements ViewBinder<MyNewDatasActivity> {
  @Override
  public Unbinder bind(Finder finder, MyNewDatasActivity target, Object source) {
    return new MyNewDatasActivity_ViewBinding<>(target, finder, source);
  }
}
