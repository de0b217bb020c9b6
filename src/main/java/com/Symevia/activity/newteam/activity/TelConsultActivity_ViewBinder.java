/*
 * Lets ButterKnife bind a TelConsultActivity by returning a new TelConsultActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我的电话咨询
 */
public final class TelConsultActivity_ViewBinder implements ViewBinder<TelConsultActivity> {
  @Override public Unbinder bind(Finder finder, TelConsultActivity target, Object source) {
    return new TelConsultActivity_ViewBinding<>(target, finder, source);
  }
}
