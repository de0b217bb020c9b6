/*
 * Lets Butter Knife create a CheckCallOrderActivity_ViewBinding that binds that activity's views
 * and back click from a given source.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCallOrderActivity_ViewBinder
        implements ViewBinder<CheckCallOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, CheckCallOrderActivity target, Object source) {
        return new CheckCallOrderActivity_ViewBinding<>(target, finder, source);
    }
}
