/*
 * Passes a ButterKnife bind request for a RelevantRecycleAdapter row holder to a new binding
 * object, which does the view lookups and serves as the returned Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelevantRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<RelevantRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(final Finder finder, final RelevantRecycleAdapter.MyHolder target,
      Object source) {
    return new RelevantRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
