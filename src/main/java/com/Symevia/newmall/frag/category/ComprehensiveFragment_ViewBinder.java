/*
 * Butter Knife binder that creates a ComprehensiveFragment_ViewBinding for the target, which fills
 * the fragment's two view fields from source.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragment_ViewBinding<>(target, finder, source);
  }
}
