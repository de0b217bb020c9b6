/*
 * Lets ButterKnife bind a MyHolderHot3: bind constructs a
 * MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding, which performs the binding at once,
 * and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinder implements ViewBinder<MainMallRecycleMainGoodsAdapter.MyHolderHot3> {
  @Override
  public Unbinder bind(Finder finder, MainMallRecycleMainGoodsAdapter.MyHolderHot3 target,
      Object source) {
    return new MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding<>(target, finder, source);
  }
}
