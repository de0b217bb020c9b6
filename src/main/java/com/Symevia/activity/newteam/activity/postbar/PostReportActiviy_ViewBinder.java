/*
 * Gives ButterKnife a PostReportActiviy_ViewBinding for the target; the returned Unbinder later
 * clears those bindings.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostReportActiviy_ViewBinder
	implements ViewBinder<PostReportActiviy> {
    @Override
    public Unbinder bind(final Finder finder, final PostReportActiviy target, Object source) {
    return new PostReportActiviy_ViewBinding<>(target, finder, source);
  }
}
