/*
 * Factory for a HeadHolder binding: bind passes the holder, finder and source view to a new
 * binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefreshRecycleAdapter$HeadHolder_ViewBinder
    implements ViewBinder<RefreshRecycleAdapter.HeadHolder> {
  @Override
  public Unbinder bind(Finder finder, RefreshRecycleAdapter.HeadHolder target, Object source) {
    return new RefreshRecycleAdapter$HeadHolder_ViewBinding<>(target, finder, source);
  }
}
