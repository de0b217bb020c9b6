/*
 * Butter Knife's binder for MySetAndHelp: it passes the target and view source to a new
 * MySetAndHelp_ViewBinding, which binds the views and is returned as the Unbinder.
 */
package com.Symevia.activity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySetAndHelp_ViewBinder implements ViewBinder<MySetAndHelp> {
    @Override
    public Unbinder bind(Finder finder, MySetAndHelp target, Object source) {
        return new MySetAndHelp_ViewBinding<>(target, finder, source);
    }
}
