/*
 * Gives ButterKnife a factory whose bind creates the ReleasePostActivity_ViewBinding that fills
 * the activity's view fields and click listeners.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleasePostActivity_ViewBinder
	implements ViewBinder<ReleasePostActivity> {
    @Override
    public Unbinder bind(final Finder finder, final ReleasePostActivity target, Object source) {
    // Each call builds a new binding, and its unbind may run only once.
    return new ReleasePostActivity_ViewBinding<>(target, finder, source);
  }
}
