/*
 * Hooks VolumeFragment into the view binding: bind builds a binding that fills the fragment's
 * three view fields from source and hands it back as the Unbinder.
 */
package com.Symevia.activity.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VolumeFragment_ViewBinder implements ViewBinder<com.Symevia.activity.newmall.frag.category.VolumeFragment> {
  @Override
  public Unbinder bind(Finder finder, com.Symevia.activity.newmall.frag.category.VolumeFragment target, Object source) {
    return new com.Symevia.activity.newmall.frag.category.VolumeFragment_ViewBinding<>(target, finder, source);
  }
}
