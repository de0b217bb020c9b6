/*
 * Creates the binding for a RecommendSearchFrag, resolving its recycler from source through finder
 * and returning the Unbinder.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendSearchFrag_ViewBinder implements ViewBinder<RecommendSearchFrag> {
  @Override public Unbinder bind(Finder finder, RecommendSearchFrag target, Object source) {
    return new RecommendSearchFrag_ViewBinding<>(target, finder, source);
  }
}
