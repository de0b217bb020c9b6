/*
 * Binds an ImageADWeb by creating an ImageADWeb_ViewBinding for it and returning that binding as
 * the Unbinder.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageADWeb_ViewBinder implements ViewBinder<ImageADWeb> {
  @Override
  public Unbinder bind(Finder finder, ImageADWeb target, Object source) {
    return new ImageADWeb_ViewBinding<>(target, finder, source);
  }
}
