/*
 * Entry point for binding a MyHolderHot4: bind returns a new
 * MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding, whose constructor does the lookups and
 * whose unbind releases them.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinder implements ViewBinder<MainMallRecycleMainGoodsAdapter.MyHolderHot4> {
  @Override
  public Unbinder bind(Finder finder, MainMallRecycleMainGoodsAdapter.MyHolderHot4 target,
      Object source) {
    return new MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding<>(target, finder, source);
  }
}
