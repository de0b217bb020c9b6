/*
 * Lets ButterKnife bind MyGiftActivity: bind builds a MyGiftActivity_ViewBinding from the target,
 * finder and source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftActivity_ViewBinder implements ViewBinder<MyGiftActivity> {
    @Override public Unbinder bind(Finder finder, MyGiftActivity target, Object source) {
        return new MyGiftActivity_ViewBinding<>(target, finder, source);
    }
}
