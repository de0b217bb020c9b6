/*
 * bind creates a CommentPicDetailsActivity_ViewBinding for the picture activity and returns it so
 * its view can be unbound later.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPicDetailsActivity_ViewBinder implements ViewBinder<CommentPicDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentPicDetailsActivity target, Object source) {
    return new CommentPicDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
