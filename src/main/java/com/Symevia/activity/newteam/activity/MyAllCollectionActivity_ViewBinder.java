/*
 * Factory for MyAllCollectionActivity: bind creates the MyAllCollectionActivity_ViewBinding that
 * wires its three click targets, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAllCollectionActivity_ViewBinder implements ViewBinder<MyAllCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAllCollectionActivity target, Object source) {
    return new MyAllCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
