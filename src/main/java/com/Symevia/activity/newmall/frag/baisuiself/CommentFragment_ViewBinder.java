/*
 * Supplies the Unbinder for a CommentFragment by building a CommentFragment_ViewBinding over the
 * given source view.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment_ViewBinder implements ViewBinder<CommentFragment> {
  @Override public Unbinder bind(Finder finder, CommentFragment target, Object source) {
    return new CommentFragment_ViewBinding<>(target, finder, source);
  }

}
