/*
 * Gives ButterKnife the factory for footer holders: bind creates the binding that fills the
 * footer's progress bar and text fields, and returns that binding as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostCommentAdapter$FootHolder_ViewBinder implements ViewBinder<PostCommentAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, PostCommentAdapter.FootHolder target, Object source) {
    return new PostCommentAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
