/*
 * Factory for a FootHolder binding: bind passes the holder, finder and source view to a new
 * binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefreshRecycleAdapter$FootHolder_ViewBinder
    implements ViewBinder<RefreshRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, RefreshRecycleAdapter.FootHolder target, Object source) {
    return new RefreshRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
