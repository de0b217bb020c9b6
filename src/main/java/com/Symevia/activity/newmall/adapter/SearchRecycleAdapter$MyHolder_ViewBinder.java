/*
 * Passes a ButterKnife bind request for a SearchRecycleAdapter history row holder to a new binding
 * object, which does the lookups and serves as the returned Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<SearchRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(final Finder finder, final SearchRecycleAdapter.MyHolder target,
      Object source) {
    return new SearchRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
