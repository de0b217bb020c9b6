/*
 * bind hands the activity and its view source to a new CommentListActivity_ViewBinding and returns
 * it for later unbinding.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListActivity_ViewBinder implements ViewBinder<CommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentListActivity target, Object source) {
    return new CommentListActivity_ViewBinding<>(target, finder, source);
  }
}
