/*
 * Hands ButterKnife the binder for the comment holder: bind creates the binding that fills the
 * holder's four view fields from source and returns it for later unbinding.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocFourmCommentAdapter$CommentHolder_ViewBinder implements ViewBinder<DocFourmCommentAdapter.CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, DocFourmCommentAdapter.CommentHolder target, Object source) {
    return new DocFourmCommentAdapter$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
