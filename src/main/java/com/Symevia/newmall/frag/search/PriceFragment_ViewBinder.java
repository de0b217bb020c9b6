/*
 * Lets ButterKnife bind PriceFragment by creating a PriceFragment_ViewBinding for the target and
 * its source.
 */
package com.Symevia.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override public Unbinder bind(Finder finder, PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
