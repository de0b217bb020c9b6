/*
 * Returns a VolumeFragment_ViewBinding, which binds the fragment's three views and later clears
 * them through unbind.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragment_ViewBinder implements ViewBinder<VolumeFragment> {
  @Override
  public Unbinder bind(Finder finder, VolumeFragment target, Object source) {
    return new VolumeFragment_ViewBinding<>(target, finder, source);
  }
}
