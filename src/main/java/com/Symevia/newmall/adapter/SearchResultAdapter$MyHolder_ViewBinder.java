/*
 * Butter Knife binder factory that attaches this adapter's item-view bindings to a MyHolder by
 * returning a new binding object.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultAdapter$MyHolder_ViewBinder implements ViewBinder<SearchResultAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchResultAdapter.MyHolder target, Object source) {
    return new SearchResultAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
