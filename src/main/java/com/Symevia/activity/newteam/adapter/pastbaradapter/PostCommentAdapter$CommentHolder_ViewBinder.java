/*
 * Gives ButterKnife the factory for comment row holders: bind creates the binding that wires the
 * holder's views and click listeners, and returns that binding as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostCommentAdapter$CommentHolder_ViewBinder implements ViewBinder<PostCommentAdapter.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, PostCommentAdapter.CommentHolder target, Object source) {
    return new PostCommentAdapter$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
