/*
 * Creates the ButterKnife binding that fills VolumeFragmentLow's two view fields from source and
 * can later clear them.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragmentLow_ViewBinder implements ViewBinder<VolumeFragmentLow> {
  @Override
  public Unbinder bind(final Finder finder, final VolumeFragmentLow target, Object source) {
    return new VolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
