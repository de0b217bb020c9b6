/*
 * Gives ButterKnife a VolumeFragment_ViewBinding for the target, which looks up its views and acts
 * as the Unbinder.
 */
package com.Symevia.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragment_ViewBinder implements ViewBinder<VolumeFragment> {
  @Override
  public Unbinder bind(Finder finder, VolumeFragment target, Object source) {
    return new VolumeFragment_ViewBinding<>(target, finder, source);
  }
}
