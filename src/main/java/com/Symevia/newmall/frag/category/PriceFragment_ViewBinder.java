/*
 * Makes a PriceFragment_ViewBinding for the fragment, finder and source, returning it as the
 * Unbinder that later releases those views.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override
  public Unbinder bind(Finder finder, PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
