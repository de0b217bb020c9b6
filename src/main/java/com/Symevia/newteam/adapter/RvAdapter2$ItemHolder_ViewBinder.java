/*
 * Creates the view binding for RvAdapter2.ItemHolder: bind passes the row holder and its source
 * view to the binding constructor and returns the result as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RvAdapter2$ItemHolder_ViewBinder implements ViewBinder<RvAdapter2.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RvAdapter2.ItemHolder target, Object source) {
    return new RvAdapter2$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
