/*
 * Produces the Butter Knife binding that fills and later clears an ItemHolder's two views, by
 * handing the finder and source to its constructor.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvPremaritalAdapter$ItemHolder_ViewBinder implements ViewBinder<RvPremaritalAdapter.ItemHolder> {
  @Override public Unbinder bind(Finder finder, RvPremaritalAdapter.ItemHolder target, Object source) {
    return new RvPremaritalAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
