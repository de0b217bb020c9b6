/*
 * ButterKnife entry point for MyRegistationOrderActivity: bind() returns a new
 * MyRegistationOrderActivity_ViewBinding built from the target and source, handed back as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRegistationOrderActivity_ViewBinder implements ViewBinder<MyRegistationOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRegistationOrderActivity target, Object source) {
    return new MyRegistationOrderActivity_ViewBinding<>(target, finder, source);
  }
}
