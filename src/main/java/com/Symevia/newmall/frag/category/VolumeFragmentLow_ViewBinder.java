/*
 * Creates the binding for a VolumeFragmentLow by passing the target, finder and source to
 * VolumeFragmentLow_ViewBinding, which assigns the views at once.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VolumeFragmentLow_ViewBinder implements ViewBinder<VolumeFragmentLow> {
  @Override
  public Unbinder bind(final Finder finder, final VolumeFragmentLow target, Object source) {
    return new VolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
