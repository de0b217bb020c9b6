/*
 * Gives ButterKnife a CommentPositiveFragment_ViewBinding for a CommentPositiveFragment; that
 * class finds the two views and later clears them on unbind.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPositiveFragment_ViewBinder implements ViewBinder<com.Symevia.activity.newmall.frag.baisuiself.CommentPositiveFragment> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.activity.newmall.frag.baisuiself.CommentPositiveFragment target, Object source) {
    return new com.Symevia.activity.newmall.frag.baisuiself.CommentPositiveFragment_ViewBinding<>(target, finder, source);
  }
}
