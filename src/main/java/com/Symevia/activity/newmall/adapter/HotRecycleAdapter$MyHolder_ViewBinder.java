/*
 * Implements ButterKnife's ViewBinder for the hot search row holder by building the matching
 * ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<HotRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, HotRecycleAdapter.MyHolder target, Object source) {
    return new HotRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
