/*
 * Creates the binding for a VolumeFragment by passing the target, finder and source to
 * VolumeFragment_ViewBinding, which assigns the views at once.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VolumeFragment_ViewBinder implements ViewBinder<VolumeFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VolumeFragment target, Object source) {
    return new VolumeFragment_ViewBinding<>(target, finder, source);
  }
}
