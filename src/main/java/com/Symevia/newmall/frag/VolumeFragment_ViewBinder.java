/*
 * Creates the ButterKnife binding that assigns VolumeFragment's two view fields from source and
 * can later clear them.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragment_ViewBinder implements ViewBinder<VolumeFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VolumeFragment target, Object source) {
    return new VolumeFragment_ViewBinding<>(target, finder, source);
  }
}
