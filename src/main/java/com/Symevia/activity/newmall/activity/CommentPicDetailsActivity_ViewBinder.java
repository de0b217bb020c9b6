/*
 * Creates the binding for a CommentPicDetailsActivity, which looks up its PhotoView from the
 * source and returns the Unbinder that clears it.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPicDetailsActivity_ViewBinder implements ViewBinder<CommentPicDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentPicDetailsActivity target, Object source) {
    return new CommentPicDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
