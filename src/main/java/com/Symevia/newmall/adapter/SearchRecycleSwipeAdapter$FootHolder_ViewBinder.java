/*
 * Creates the binding for a search-result footer holder, which fills its progress bar and status
 * text fields and returns the Unbinder that clears them.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleSwipeAdapter$FootHolder_ViewBinder implements ViewBinder<SearchRecycleSwipeAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, SearchRecycleSwipeAdapter.FootHolder target, Object source) {
    return new SearchRecycleSwipeAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
