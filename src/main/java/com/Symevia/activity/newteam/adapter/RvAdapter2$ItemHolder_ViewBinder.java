/*
 * Connects RvAdapter2.ItemHolder to ButterKnife's Finder-based binding; bind returns an
 * ItemHolder_ViewBinding that fills the data row's views and acts as its Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter2$ItemHolder_ViewBinder implements ViewBinder<RvAdapter2.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter2.ItemHolder target, Object source) {
    return new RvAdapter2$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
