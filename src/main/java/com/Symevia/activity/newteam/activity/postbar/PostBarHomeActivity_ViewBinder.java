/*
 * Factory used by ButterKnife for PostBarHomeActivity: bind hands target, finder and source to
 * PostBarHomeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.postbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostBarHomeActivity_ViewBinder
        implements ViewBinder<PostBarHomeActivity> {
    @Override
    public Unbinder bind(Finder finder, PostBarHomeActivity target, Object source) {
        return new PostBarHomeActivity_ViewBinding<>(target, finder, source);
    }
}
