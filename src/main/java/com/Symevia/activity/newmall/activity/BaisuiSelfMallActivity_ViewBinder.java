/*
 * Supplies the binding for the store activity: bind hands the activity, the view finder and the
 * source to a new BaisuiSelfMallActivity_ViewBinding.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaisuiSelfMallActivity_ViewBinder implements ViewBinder<BaisuiSelfMallActivity> {
  @Override public Unbinder bind(Finder finder, BaisuiSelfMallActivity target, Object source) {
    return new BaisuiSelfMallActivity_ViewBinding<>(target, finder, source);
  }
}
