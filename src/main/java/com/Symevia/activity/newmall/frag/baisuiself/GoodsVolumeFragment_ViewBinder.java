/*
 * Hands ButterKnife a GoodsVolumeFragment_ViewBinding, which fills the fragment's views from the
 * given source when bind is called.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsVolumeFragment_ViewBinder implements ViewBinder<GoodsVolumeFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsVolumeFragment target, Object source) {
    return new GoodsVolumeFragment_ViewBinding<>(target, finder, source);
  }
}
