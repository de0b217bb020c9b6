/*
 * Creates the binding for a PriceFragmentLow, resolving its views from source through finder and
 * returning the Unbinder.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragmentLow_ViewBinder implements ViewBinder<PriceFragmentLow> {
  @Override public Unbinder bind(Finder finder, PriceFragmentLow target, Object source) {
    return new PriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
