/*
 * Supplies the Unbinder for a CommentNegativeFragment by building a
 * CommentNegativeFragment_ViewBinding from the given source view.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentNegativeFragment_ViewBinder implements ViewBinder<CommentNegativeFragment> {
  @Override public Unbinder bind(Finder finder, CommentNegativeFragment target, Object source) {
    return new CommentNegativeFragment_ViewBinding<>(target, finder, source);
  }

}
