/*
 * Creates an ImageADWeb_ViewBinding on each bind call and returns it as the Unbinder that later
 * releases those views.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageADWeb_ViewBinder implements ViewBinder<ImageADWeb> {
  @Override
  public Unbinder bind(Finder finder, ImageADWeb target, Object source) {
    return new ImageADWeb_ViewBinding<>(target, finder, source);
  }
}
