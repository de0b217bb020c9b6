/*
 * Builds the binding for a PopularityFragment, which assigns its views immediately and is returned
 * as the Unbinder that later clears them.
 */
package com.Symevia.activity.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularityFragment_ViewBinder implements ViewBinder<PopularityFragment> {
  @Override public Unbinder bind(Finder finder, PopularityFragment target, Object source) {
    return new PopularityFragment_ViewBinding<>(target, finder, source);
  }
}
