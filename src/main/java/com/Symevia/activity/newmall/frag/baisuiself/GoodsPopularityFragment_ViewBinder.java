/*
 * Lets ButterKnife bind a GoodsPopularityFragment by returning a new
 * GoodsPopularityFragment_ViewBinding for it.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsPopularityFragment_ViewBinder implements ViewBinder<GoodsPopularityFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsPopularityFragment target, Object source) {
    return new GoodsPopularityFragment_ViewBinding<>(target, finder, source);
  }
}
