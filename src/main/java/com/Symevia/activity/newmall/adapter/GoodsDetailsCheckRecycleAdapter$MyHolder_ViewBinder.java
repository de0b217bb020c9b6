/*
 * Implements ButterKnife's ViewBinder for the image row holder: bind passes target, finder and
 * source to a new ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailsCheckRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<GoodsDetailsCheckRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailsCheckRecycleAdapter.MyHolder target,
      Object source) {
    return new GoodsDetailsCheckRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
