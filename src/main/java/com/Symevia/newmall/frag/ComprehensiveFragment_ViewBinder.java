/*
 * Returns a new ComprehensiveFragment_ViewBinding for the given fragment and source, which fills
 * its two bound views and serves as their Unbinder.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
