/*
 * Hands Butter Knife a binding for the order-confirmation goods row holder; bind builds the object
 * that fills the holder's views and later clears them.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinder implements ViewBinder<ConfirmOrderGoodsAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderGoodsAdapter.GoodsHolder target, Object source) {
    return new ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
