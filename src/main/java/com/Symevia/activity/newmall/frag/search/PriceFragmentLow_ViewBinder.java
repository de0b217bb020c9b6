/*
 * Hands ButterKnife a new PriceFragmentLow_ViewBinding for each bind of a PriceFragmentLow, which
 * fills the target's view fields.
 */
package com.Symevia.activity.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragmentLow_ViewBinder implements ViewBinder<PriceFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, final PriceFragmentLow target, Object source) {
    return new PriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
