/*
 * Butter Knife entry point for CommentGoodFragment: bind returns a
 * CommentGoodFragment_ViewBinding, which fills the fragment's view fields from the given source.
 */
package com.Symevia.activity.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentGoodFragment_ViewBinder implements ViewBinder<CommentGoodFragment> {
  @Override public Unbinder bind(Finder finder, CommentGoodFragment target, Object source) {
    return new CommentGoodFragment_ViewBinding<>(target, finder, source);
  }
}
