/*
 * Hands ButterKnife a GoodsVolumeFragmentLow_ViewBinding, which fills the fragment's views from
 * the given source when bind is called.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsVolumeFragmentLow_ViewBinder implements ViewBinder<GoodsVolumeFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, GoodsVolumeFragmentLow target, Object source) {
    return new GoodsVolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
