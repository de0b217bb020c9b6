/*
 * Implements ButterKnife's ViewBinder for MyHolderHot2 by building the matching binding, which
 * does all lookups in its constructor and is returned as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMallRecycleMainGoodsAdapter$MyHolderHot2_ViewBinder
  implements ViewBinder<MainMallRecycleMainGoodsAdapter.MyHolderHot2>
{
  @Override
  public Unbinder bind(Finder finder, MainMallRecycleMainGoodsAdapter.MyHolderHot2 target, Object source)
  {
    return new MainMallRecycleMainGoodsAdapter$MyHolderHot2_ViewBinding<>(target, finder, source);
  }
}
