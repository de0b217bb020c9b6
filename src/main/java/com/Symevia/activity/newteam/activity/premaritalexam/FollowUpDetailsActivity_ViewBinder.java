/*
 * Lets ButterKnife bind a FollowUpDetailsActivity by building a
 * FollowUpDetailsActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailsActivity_ViewBinder implements ViewBinder<FollowUpDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, FollowUpDetailsActivity target, Object source) {
    return new FollowUpDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
