/*
 * Hands the footer holder, finder and source view to its binding class, whose constructor looks up
 * the views and which later clears them on unbind.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecycleSwipeAdapter$FootHolder_ViewBinder
  implements ViewBinder<SearchRecycleSwipeAdapter.FootHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchRecycleSwipeAdapter.FootHolder target, Object source)
  {
    return new SearchRecycleSwipeAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
