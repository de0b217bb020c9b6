/*
 * Binds a PostDetailsActivity2 by creating a PostDetailsActivity2_ViewBinding for the given
 * target, finder and source, and returning it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostDetailsActivity2_ViewBinder implements ViewBinder<PostDetailsActivity2> {
  @Override
  public Unbinder bind(Finder finder, PostDetailsActivity2 target, Object source) {
    return new PostDetailsActivity2_ViewBinding<>(target, finder, source);
  }
}
