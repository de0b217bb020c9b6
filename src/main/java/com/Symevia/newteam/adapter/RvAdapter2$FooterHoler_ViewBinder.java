/*
 * Creates the view binding for RvAdapter2.FooterHoler: bind passes the footer holder and its
 * source view to the binding constructor and returns the result as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter2$FooterHoler_ViewBinder implements ViewBinder<RvAdapter2.FooterHoler> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter2.FooterHoler target, Object source) {
    return new RvAdapter2$FooterHoler_ViewBinding<>(target, finder, source);
  }
}
