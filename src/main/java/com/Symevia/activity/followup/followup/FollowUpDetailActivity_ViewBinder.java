/*
 * Butter Knife entry point that binds the activity by creating its
 * FollowUpDetailActivity_ViewBinding from the given finder and source.
 */
package com.Symevia.activity.followup.followup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FollowUpDetailActivity_ViewBinder implements ViewBinder<FollowUpDetailActivity> {
  @Override public Unbinder bind(Finder finder, FollowUpDetailActivity target, Object source) {
    return new FollowUpDetailActivity_ViewBinding<>(target, finder, source);
  }
}
