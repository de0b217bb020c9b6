/*
 * Factory that ButterKnife calls to bind a HistorySelectTimeActivity: it creates a
 * HistorySelectTimeActivity_ViewBinding for the given finder and source and returns it as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistorySelectTimeActivity_ViewBinder implements ViewBinder<HistorySelectTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, HistorySelectTimeActivity target, Object source) {
    return new HistorySelectTimeActivity_ViewBinding<>(target, finder, source);
  }
}
