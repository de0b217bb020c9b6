/*
 * Butter Knife view-binder for CollectGoodsAdapter.MyHolder: bind hands the finder, holder and
 * source to a new MyHolder_ViewBinding, returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodsAdapter$MyHolder_ViewBinder implements ViewBinder<CollectGoodsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectGoodsAdapter.MyHolder target, Object source) {
    return new CollectGoodsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
