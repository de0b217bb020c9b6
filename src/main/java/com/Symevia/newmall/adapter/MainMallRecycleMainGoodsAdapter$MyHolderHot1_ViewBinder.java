/*
 * Implements ButterKnife's ViewBinder for MyHolderHot1: bind passes target, finder and source to
 * the matching binding class, whose constructor does every lookup, and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinder
  implements ViewBinder<MainMallRecycleMainGoodsAdapter.MyHolderHot1>
{
  @Override
  public Unbinder bind(Finder finder, MainMallRecycleMainGoodsAdapter.MyHolderHot1 target, Object source)
  {
    return new MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding<>(target, finder, source);
  }
}
