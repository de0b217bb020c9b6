/*
 * Connects RvAdapter.ItemHolder to ButterKnife's Finder-based binding; bind returns an
 * ItemHolder_ViewBinding that fills the holder's views and serves as its Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter$ItemHolder_ViewBinder implements ViewBinder<RvAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter.ItemHolder target, Object source) {
    return new RvAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
