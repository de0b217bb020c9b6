/*
 * Butter Knife entry point for FollowUpDetailAdapter.FollowUpHolder: bind creates the ViewBinding
 * that looks up the holder's views and wires its click handler.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailAdapter$FollowUpHolder_ViewBinder implements ViewBinder<FollowUpDetailAdapter.FollowUpHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailAdapter.FollowUpHolder target, Object source) {
    return new FollowUpDetailAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
