/*
 * Hooks VolumeFragmentLow into the view binding: bind creates a binding that fills the fragment's
 * three view fields from source and returns it as the Unbinder that later clears them.
 */
package com.Symevia.activity.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragmentLow_ViewBinder implements ViewBinder<com.Symevia.activity.newmall.frag.category.VolumeFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.activity.newmall.frag.category.VolumeFragmentLow target, Object source) {
    return new com.Symevia.activity.newmall.frag.category.VolumeFragmentLow_ViewBinding<>(target, finder, source);
  }
}
