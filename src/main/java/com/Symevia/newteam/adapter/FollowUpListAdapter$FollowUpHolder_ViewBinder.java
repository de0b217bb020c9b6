/*
 * Binds a FollowUpHolder by returning a new FollowUpListAdapter$FollowUpHolder_ViewBinding for it,
 * whose unbind later releases the holder's views and click listener.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpListAdapter$FollowUpHolder_ViewBinder implements ViewBinder<FollowUpListAdapter.FollowUpHolder> {
  @Override public Unbinder bind(Finder finder, FollowUpListAdapter.FollowUpHolder target, Object source) {
    return new FollowUpListAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
