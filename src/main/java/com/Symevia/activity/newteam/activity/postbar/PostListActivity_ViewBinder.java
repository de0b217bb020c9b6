/*
 * Gives ButterKnife a binder for PostListActivity: each bind call creates a
 * PostListActivity_ViewBinding that wires its views and clicks.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostListActivity_ViewBinder implements ViewBinder<PostListActivity> {
  @Override
  public Unbinder bind(Finder finder, PostListActivity target, Object source) {
    return new PostListActivity_ViewBinding<>(target, finder, source);
  }
}
