/*
 * Gives ButterKnife a PriceFragment_ViewBinding for the fragment, built from the supplied Finder
 * and source view.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override public Unbinder bind(Finder finder, PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
