/*
 * Gives ButterKnife a factory that creates a BaisuiMallActivity2_ViewBinding for the given
 * activity and view source, which does the actual lookups.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaisuiMallActivity2_ViewBinder implements ViewBinder<BaisuiMallActivity2> {
    @Override public Unbinder bind(Finder finder, BaisuiMallActivity2 target, Object source) {
        return new BaisuiMallActivity2_ViewBinding<>(target, finder, source);
    }
}
