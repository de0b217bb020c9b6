/*
 * Makes a PriceFragmentLow_ViewBinding for the fragment, finder and source, returning it as the
 * Unbinder that later releases those views.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragmentLow_ViewBinder implements ViewBinder<PriceFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, PriceFragmentLow target, Object source) {
    return new PriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
