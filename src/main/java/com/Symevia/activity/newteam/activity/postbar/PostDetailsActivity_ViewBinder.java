/*
 * Binds a PostDetailsActivity by creating a PostDetailsActivity_ViewBinding for the given target,
 * finder and source, and returning it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostDetailsActivity_ViewBinder implements ViewBinder<PostDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, PostDetailsActivity target, Object source) {
    return new PostDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
