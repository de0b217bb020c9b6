/*
 * Creates the binding for a search-result row holder, which fills its five view fields and its
 * root click handler and returns the matching Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleSwipeAdapter$MyHolder_ViewBinder implements ViewBinder<SearchRecycleSwipeAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, SearchRecycleSwipeAdapter.MyHolder target, Object source) {
    return new SearchRecycleSwipeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
