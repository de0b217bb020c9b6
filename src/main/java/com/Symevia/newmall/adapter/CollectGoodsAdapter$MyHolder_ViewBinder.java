/*
 * Butter Knife binder for the collection list's holder; bind returns a MyHolder_ViewBinding that
 * looks up the row views and the click target immediately.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodsAdapter$MyHolder_ViewBinder implements ViewBinder<CollectGoodsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectGoodsAdapter.MyHolder target, Object source) {
    return new CollectGoodsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
