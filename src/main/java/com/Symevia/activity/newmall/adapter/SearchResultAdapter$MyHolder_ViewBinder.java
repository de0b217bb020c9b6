/*
 * Hands the result holder, finder and source view to its binding class, which fills the holder's
 * views and returns an unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultAdapter$MyHolder_ViewBinder
  implements ViewBinder<SearchResultAdapter.MyHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchResultAdapter.MyHolder target, Object source)
  {
    return new SearchResultAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
