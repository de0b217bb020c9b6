/*
 * Returns a new PopularityFragment_ViewBinding, which fills the fragment's bound views and clears
 * them on unbind.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularityFragment_ViewBinder implements ViewBinder<PopularityFragment> {
  @Override
  public Unbinder bind(Finder finder, PopularityFragment target, Object source) {
    return new PopularityFragment_ViewBinding<>(target, finder, source);
  }
}
