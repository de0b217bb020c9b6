/*
 * Creates the binding that wires the map screen's views and click handlers into the given
 * activity.
 */
package com.Symevia.activity.clinic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaiduMapActivity_ViewBinder implements ViewBinder<BaiduMapActivity> {
  @Override
  public Unbinder bind(Finder finder, BaiduMapActivity target, Object source) {
    return new BaiduMapActivity_ViewBinding<>(target, finder, source);
  }
}
