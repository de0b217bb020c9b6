/*
 * Creates the MyAllCollectionActivity_ViewBinding for the given activity and view source and
 * returns it as the Unbinder used to undo that binding.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAllCollectionActivity_ViewBinder implements ViewBinder<MyAllCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAllCollectionActivity target, Object source) {
    return new MyAllCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
