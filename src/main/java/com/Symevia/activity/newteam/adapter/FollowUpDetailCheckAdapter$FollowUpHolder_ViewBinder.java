/*
 * Binds the two text views of a FollowUpDetailCheckAdapter.FollowUpHolder by passing the holder,
 * finder and source to the matching ViewBinding, and returns that binding as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinder implements ViewBinder<FollowUpDetailCheckAdapter.FollowUpHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailCheckAdapter.FollowUpHolder target, Object source) {
    return new FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
