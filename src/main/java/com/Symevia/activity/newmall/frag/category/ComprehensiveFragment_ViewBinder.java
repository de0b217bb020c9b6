/*
 * Gives ButterKnife a ComprehensiveFragment_ViewBinding for the target, which binds the recycler,
 * swipe layout and loading tip and clears them later.
 */
package com.Symevia.activity.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override
  public Unbinder bind(Finder finder, final ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
