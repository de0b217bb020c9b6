/*
 * Creates the view binding for RvAdapter.ItemHolder: bind passes the holder and its source view to
 * the binding constructor and returns that binding as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter$ItemHolder_ViewBinder implements ViewBinder<RvAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter.ItemHolder target, Object source) {
    return new RvAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
