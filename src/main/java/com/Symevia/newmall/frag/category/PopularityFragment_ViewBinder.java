/*
 * Butter Knife binder that creates a PopularityFragment_ViewBinding for the target, which fills
 * the fragment's two view fields from source.
 */
package com.Symevia.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularityFragment_ViewBinder implements ViewBinder<PopularityFragment> {
  @Override
  public Unbinder bind(Finder finder, PopularityFragment target, Object source) {
    return new PopularityFragment_ViewBinding<>(target, finder, source);
  }
}
