/*
 * Passes a ButterKnife bind request for a SearchRecycleAdapter footer holder to a new binding
 * object, which does the lookup and serves as the returned Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<SearchRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(final Finder finder, final SearchRecycleAdapter.FootHolder target,
      Object source) {
    return new SearchRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
