/*
 * Connects RvAdapter2.FooterHoler to ButterKnife's Finder-based binding; bind returns a
 * FooterHoler_ViewBinding that fills the footer's views and later unbinds them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter2$FooterHoler_ViewBinder implements ViewBinder<RvAdapter2.FooterHoler> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter2.FooterHoler target, Object source) {
    return new RvAdapter2$FooterHoler_ViewBinding<>(target, finder, source);
  }
}
