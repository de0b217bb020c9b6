/*
 * bind hands the target, finder and source to a new PostManagementActivity_ViewBinding and returns
 * it as that activity's Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostManagementActivity_ViewBinder implements ViewBinder<PostManagementActivity> {
  @Override public Unbinder bind(Finder finder, PostManagementActivity target, Object source) {
    return new PostManagementActivity_ViewBinding<>(target, finder, source);
  }
}
