/*
 * Hands ButterKnife a new PriceFragment_ViewBinding for each bind of a PriceFragment, which fills
 * the target's view fields.
 */
package com.Symevia.activity.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override
  public Unbinder bind(Finder finder, final PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
