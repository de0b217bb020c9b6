/*
 * Returns a CommentGoodFragment_ViewBinding for the target, which finds and assigns the fragment's
 * bound views from source.
 */
package com.Symevia.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentGoodFragment_ViewBinder implements ViewBinder<CommentGoodFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentGoodFragment target, Object source) {
    return new CommentGoodFragment_ViewBinding<>(target, finder, source);
  }
}
