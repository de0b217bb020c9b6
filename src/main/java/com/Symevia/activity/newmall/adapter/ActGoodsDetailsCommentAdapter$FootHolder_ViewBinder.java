/*
 * ButterKnife entry point for ActGoodsDetailsCommentAdapter.FootHolder: bind returns a binding
 * that fills the footer TextView and routes its clicks to the holder's onClick.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGoodsDetailsCommentAdapter$FootHolder_ViewBinder implements ViewBinder<ActGoodsDetailsCommentAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, ActGoodsDetailsCommentAdapter.FootHolder target, Object source) {
    return new ActGoodsDetailsCommentAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
