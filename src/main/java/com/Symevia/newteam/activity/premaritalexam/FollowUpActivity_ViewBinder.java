/*
 * Lets ButterKnife bind FollowUpActivity by creating a FollowUpActivity_ViewBinding for the given
 * target, finder and source and returning it as the Unbinder.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpActivity_ViewBinder implements ViewBinder<FollowUpActivity> {
  @Override
  public Unbinder bind(Finder finder, FollowUpActivity target, Object source) {
    return new FollowUpActivity_ViewBinding<>(target, finder, source);
  }
}
