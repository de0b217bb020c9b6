/*
 * Lets ButterKnife bind FollowUpDetailsCheckActivity by creating a
 * FollowUpDetailsCheckActivity_ViewBinding for the given target, finder and source and returning
 * it as the Unbinder.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailsCheckActivity_ViewBinder implements ViewBinder<FollowUpDetailsCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailsCheckActivity target, Object source) {
    return new FollowUpDetailsCheckActivity_ViewBinding<>(target, finder, source);
  }
}
