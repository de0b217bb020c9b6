/*
 * The binding library calls this factory to bind a SearchHistoryActivity. It returns the binding
 * whose unbind undoes that work.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryActivity_ViewBinder implements ViewBinder<SearchHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryActivity target, Object source) {
    return new SearchHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
