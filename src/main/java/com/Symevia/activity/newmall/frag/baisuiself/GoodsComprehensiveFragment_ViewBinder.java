/*
 * Lets ButterKnife bind a GoodsComprehensiveFragment by building a
 * GoodsComprehensiveFragment_ViewBinding for the target and view source.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsComprehensiveFragment_ViewBinder implements ViewBinder<GoodsComprehensiveFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsComprehensiveFragment target, Object source) {
    return new GoodsComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
