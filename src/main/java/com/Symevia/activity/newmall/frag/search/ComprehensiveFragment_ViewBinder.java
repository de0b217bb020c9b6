/*
 * Creates the binding for a ComprehensiveFragment, which assigns its views at once and is returned
 * as the Unbinder that later clears them.
 */
package com.Symevia.activity.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override public Unbinder bind(Finder finder, ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
