/*
 * ButterKnife entry point for ActGoodsDetailsCommentAdapter.MyHolder: bind creates the binding
 * that fills the comment row's name, date, text, image and rating views.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGoodsDetailsCommentAdapter$MyHolder_ViewBinder implements ViewBinder<ActGoodsDetailsCommentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ActGoodsDetailsCommentAdapter.MyHolder target, Object source) {
    return new ActGoodsDetailsCommentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
