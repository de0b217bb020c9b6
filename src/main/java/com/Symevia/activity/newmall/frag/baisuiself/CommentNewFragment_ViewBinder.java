/*
 * Gives ButterKnife a CommentNewFragment_ViewBinding for a CommentNewFragment; that class does the
 * view lookups and click wiring.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentNewFragment_ViewBinder implements ViewBinder<com.Symevia.activity.newmall.frag.baisuiself.CommentNewFragment> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.activity.newmall.frag.baisuiself.CommentNewFragment target, Object source) {
    return new com.Symevia.activity.newmall.frag.baisuiself.CommentNewFragment_ViewBinding<>(target, finder, source);
  }
}
