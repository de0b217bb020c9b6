/*
 * Passes ButterKnife's bind request for a MyHolderHot1 to a new
 * MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding, whose constructor does every lookup,
 * and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinder implements ViewBinder<MainMallRecycleMainGoodsAdapter.MyHolderHot1> {
  @Override
  public Unbinder bind(Finder finder, MainMallRecycleMainGoodsAdapter.MyHolderHot1 target,
      Object source) {
    return new MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding<>(target, finder, source);
  }
}
