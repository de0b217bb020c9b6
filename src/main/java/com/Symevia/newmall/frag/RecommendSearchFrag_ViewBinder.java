/*
 * Gives ButterKnife a RecommendSearchFrag_ViewBinding for the fragment, built from the supplied
 * Finder and source view.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendSearchFrag_ViewBinder implements ViewBinder<RecommendSearchFrag> {
  @Override public Unbinder bind(Finder finder, RecommendSearchFrag target, Object source) {
    return new RecommendSearchFrag_ViewBinding<>(target, finder, source);
  }
}
