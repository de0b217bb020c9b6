/*
 * Gives ButterKnife a PriceFragmentLow_ViewBinding for the fragment, built from the supplied
 * Finder and source view.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragmentLow_ViewBinder implements ViewBinder<PriceFragmentLow> {
  @Override public Unbinder bind(Finder finder, PriceFragmentLow target, Object source) {
    return new PriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
