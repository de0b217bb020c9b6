/*
 * Hands a footer holder to its binding: bind builds an
 * ActHosMoreRecyclerAdapter$FootHolder_ViewBinding, which fills the holder's views now and clears
 * them on unbind.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActHosMoreRecyclerAdapter$FootHolder_ViewBinder
        implements ViewBinder<ActHosMoreRecyclerAdapter.FootHolder> {
  @Override public Unbinder bind(final Finder finder, final ActHosMoreRecyclerAdapter.FootHolder target, Object source) {
    return new ActHosMoreRecyclerAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
