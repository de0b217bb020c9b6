/*
 * Lets ButterKnife bind a PopularityFragment by creating a PopularityFragment_ViewBinding for the
 * given fragment and view source.
 */
package com.Symevia.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularityFragment_ViewBinder implements ViewBinder<PopularityFragment> {
  @Override public Unbinder bind(Finder finder, PopularityFragment target, Object source) {
    return new PopularityFragment_ViewBinding<>(target, finder, source);
  }
}
