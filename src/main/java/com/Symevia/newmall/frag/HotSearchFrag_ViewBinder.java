/*
 * Returns a new HotSearchFrag_ViewBinding for the given fragment and source as the Unbinder for
 * its bound views.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSearchFrag_ViewBinder implements ViewBinder<HotSearchFrag> {
  @Override
  public Unbinder bind(Finder finder, HotSearchFrag target, Object source) {
    return new HotSearchFrag_ViewBinding<>(target, finder, source);
  }
}
