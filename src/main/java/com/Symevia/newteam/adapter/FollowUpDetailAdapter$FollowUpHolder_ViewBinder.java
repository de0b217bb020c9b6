/*
 * Creates the ButterKnife binding for a FollowUpDetailAdapter row holder: bind passes the holder,
 * finder and source view to the binding, whose constructor does all the view lookups.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailAdapter$FollowUpHolder_ViewBinder
    implements ViewBinder<FollowUpDetailAdapter.FollowUpHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailAdapter.FollowUpHolder target, Object source) {
    return new FollowUpDetailAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
