/*
 * Builds the binding ButterKnife uses for PostCommentActivity; the returned binding fills the
 * activity's views and later clears them when unbound.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife the binding that fills this activity's views.
 */
public final class PostCommentActivity_ViewBinder implements ViewBinder<PostCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, PostCommentActivity target, Object source) {
    // Unbind the returned binding only once, since a second unbind throws IllegalStateException.
    return new PostCommentActivity_ViewBinding<>(target, finder, source);
  }
}
