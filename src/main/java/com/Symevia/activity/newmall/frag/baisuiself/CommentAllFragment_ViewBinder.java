/*
 * Supplies the Unbinder for a CommentAllFragment by building a CommentAllFragment_ViewBinding over
 * the given source.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAllFragment_ViewBinder implements ViewBinder<CommentAllFragment> {
  @Override public Unbinder bind(Finder finder, CommentAllFragment target, Object source) {
    return new CommentAllFragment_ViewBinding<>(target, finder, source);
  }

}
