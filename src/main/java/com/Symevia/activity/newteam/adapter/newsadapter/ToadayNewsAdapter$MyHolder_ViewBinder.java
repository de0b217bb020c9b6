/*
 * Creates the binding for a ToadayNewsAdapter.MyHolder and returns the Unbinder used to clear its
 * views and its row click listener.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToadayNewsAdapter$MyHolder_ViewBinder implements ViewBinder<ToadayNewsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ToadayNewsAdapter.MyHolder target, Object source) {
    return new ToadayNewsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
