/*
 * Gives ButterKnife the follow-up holder's binder; bind creates the binding that fills the
 * question and answer text fields and returns it for unbinding.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinder implements ViewBinder<FollowUpDetailCheckAdapter.FollowUpHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailCheckAdapter.FollowUpHolder target, Object source) {
    return new FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding<>(target, finder, source);
  }
}
