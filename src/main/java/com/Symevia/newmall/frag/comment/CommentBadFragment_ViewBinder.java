/*
 * Creates the Butter Knife binding that fills the two view fields of a CommentBadFragment from the
 * given source.
 */
package com.Symevia.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentBadFragment_ViewBinder implements ViewBinder<CommentBadFragment> {
  @Override public Unbinder bind(Finder finder, CommentBadFragment target, Object source) {
    return new CommentBadFragment_ViewBinding<>(target, finder, source);
  }
}
