/*
 * Butter Knife view binder for MyOrtherMessageActivity. It returns a new binding object for each
 * bind call, and that object also acts as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrtherMessageActivity_ViewBinder implements ViewBinder<MyOrtherMessageActivity> {
  @Override public Unbinder bind(Finder finder, MyOrtherMessageActivity target, Object source) {
    return new MyOrtherMessageActivity_ViewBinding<>(target, finder, source);
  }
}
