/*
 * ButterKnife entry point that binds DuanXinActivity by creating its DuanXinActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuanXinActivity_ViewBinder implements ViewBinder<DuanXinActivity> {
    @Override public Unbinder bind(Finder finder, DuanXinActivity target, Object source) {
        return new DuanXinActivity_ViewBinding<>(target, finder, source);
    }
}
