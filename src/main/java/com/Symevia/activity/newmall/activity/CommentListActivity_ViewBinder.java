/*
 * Creates the binding for a CommentListActivity, which looks up its views from the source and
 * returns the Unbinder that clears them.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListActivity_ViewBinder implements ViewBinder<CommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentListActivity target, Object source) {
    return new CommentListActivity_ViewBinding<>(target, finder, source);
  }
}
