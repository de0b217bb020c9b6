/*
 * Factory for a NormalHolder binding: bind passes the holder, finder and source view to a new
 * binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefreshRecycleAdapter$NormalHolder_ViewBinder
    implements ViewBinder<RefreshRecycleAdapter.NormalHolder> {
  @Override
  public Unbinder bind(Finder finder, RefreshRecycleAdapter.NormalHolder target, Object source) {
    return new RefreshRecycleAdapter$NormalHolder_ViewBinding<>(target, finder, source);
  }
}
