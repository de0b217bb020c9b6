/*
 * Builds a MyCollectionsInteractActivity_ViewBinding that binds the activity's three views and
 * back-icon click from the given source, returning it as the Unbinder that later clears them.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsInteractActivity_ViewBinder implements ViewBinder<MyCollectionsInteractActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionsInteractActivity target, Object source) {
    return new MyCollectionsInteractActivity_ViewBinding<>(target, finder, source);
  }
}
