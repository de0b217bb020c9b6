/*
 * Gives ButterKnife a VolumeFragmentLow_ViewBinding for the target, which looks up its views and
 * acts as the Unbinder.
 */
package com.Symevia.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragmentLow_ViewBinder implements ViewBinder<VolumeFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, VolumeFragmentLow target, Object source) {
    return new VolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
