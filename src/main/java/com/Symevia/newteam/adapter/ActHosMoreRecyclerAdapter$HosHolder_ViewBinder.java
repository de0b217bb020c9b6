/*
 * Creates the ActHosMoreRecyclerAdapter$HosHolder_ViewBinding for a hospital row holder, which
 * wires its views and click handler and is returned as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActHosMoreRecyclerAdapter$HosHolder_ViewBinder
        implements ViewBinder<ActHosMoreRecyclerAdapter.HosHolder> {
  @Override public Unbinder bind(final Finder finder, final ActHosMoreRecyclerAdapter.HosHolder target, Object source) {
    return new ActHosMoreRecyclerAdapter$HosHolder_ViewBinding<>(target, finder, source);
  }
}
