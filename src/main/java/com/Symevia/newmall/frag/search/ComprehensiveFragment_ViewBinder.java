/*
 * Gives ButterKnife a ViewBinder whose bind call wraps the fragment and view source in a new
 * ComprehensiveFragment_ViewBinding, which does the lookups.
 */
package com.Symevia.newmall.frag.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override public Unbinder bind(Finder finder, ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
