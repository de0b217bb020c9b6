/*
 * Binds the list row holder by building the matching ViewBinding from the finder, holder and
 * source, and returns that binding as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpListAdapter$FollowUpHolder_ViewBinder implements ViewBinder<FollowUpListAdapter.FollowUpHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUpListAdapter.FollowUpHolder target, Object source) {
    return new FollowUpListAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
