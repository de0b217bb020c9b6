/*
 * Lets Butter Knife bind VolumeFragmentLow by wrapping the target and the source in a new
 * VolumeFragmentLow_ViewBinding.
 */
package com.Symevia.activity.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragmentLow_ViewBinder implements ViewBinder<VolumeFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, VolumeFragmentLow target, Object source) {
    return new VolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
