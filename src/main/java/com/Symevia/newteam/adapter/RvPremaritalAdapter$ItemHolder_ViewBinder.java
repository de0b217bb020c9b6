/*
 * Creates the view binding for RvPremaritalAdapter.ItemHolder: bind passes the holder and its
 * source view to the binding constructor and returns that binding as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvPremaritalAdapter$ItemHolder_ViewBinder implements ViewBinder<RvPremaritalAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RvPremaritalAdapter.ItemHolder target, Object source) {
    return new RvPremaritalAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
