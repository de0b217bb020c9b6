/*
 * Factory for a MyHolder binding: bind passes the holder, finder and source view to a new binding
 * and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommRecycleAdapter$MyHolder_ViewBinder
    implements ViewBinder<RecommRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommRecycleAdapter.MyHolder target, Object source) {
    return new RecommRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
