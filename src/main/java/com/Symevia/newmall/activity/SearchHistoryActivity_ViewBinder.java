/*
 * Creates the SearchHistoryActivity_ViewBinding for a target; the Unbinder it returns later clears
 * those bindings.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryActivity_ViewBinder implements ViewBinder<SearchHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryActivity target, Object source) {
    return new SearchHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
