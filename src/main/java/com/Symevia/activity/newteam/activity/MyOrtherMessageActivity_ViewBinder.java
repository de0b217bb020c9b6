/*
 * Gives Butter Knife a factory for MyOrtherMessageActivity: bind returns a
 * MyOrtherMessageActivity_ViewBinding that wires the target's views from source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrtherMessageActivity_ViewBinder implements ViewBinder<MyOrtherMessageActivity> {
  @Override public Unbinder bind(Finder finder, MyOrtherMessageActivity target, Object source) {
    return new MyOrtherMessageActivity_ViewBinding<>(target, finder, source);
  }
}
