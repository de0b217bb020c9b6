/*
 * Hands the search item holder, finder and source view to its binding class, which looks up the
 * views, wires the click and is returned for unbinding.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleSwipeAdapter$MyHolder_ViewBinder
  implements ViewBinder<SearchRecycleSwipeAdapter.MyHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchRecycleSwipeAdapter.MyHolder target, Object source)
  {
    return new SearchRecycleSwipeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
