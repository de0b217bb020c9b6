/*
 * Lets Butter Knife create a CheckCallOrderActivity1_ViewBinding that binds the activity's views
 * and back click from a given source.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCallOrderActivity1_ViewBinder
        implements ViewBinder<CheckCallOrderActivity1> {
    @Override
    public Unbinder bind(Finder finder, CheckCallOrderActivity1 target, Object source) {
        return new CheckCallOrderActivity1_ViewBinding<>(target, finder, source);
    }
}
