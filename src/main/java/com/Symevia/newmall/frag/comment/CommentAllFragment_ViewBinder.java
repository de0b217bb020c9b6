/*
 * Creates the Butter Knife binding that fills the two view fields of a CommentAllFragment from the
 * given source.
 */
package com.Symevia.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAllFragment_ViewBinder implements ViewBinder<CommentAllFragment> {
  @Override public Unbinder bind(Finder finder, CommentAllFragment target, Object source) {
    return new CommentAllFragment_ViewBinding<>(target, finder, source);
  }
}
