/*
 * Returns a new HistorySelectTimeActivity_ViewBinding for the finder, target and source, as the
 * Unbinder that later releases those bindings.
 */
package com.Symevia.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistorySelectTimeActivity_ViewBinder implements ViewBinder<HistorySelectTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, HistorySelectTimeActivity target, Object source) {
    return new HistorySelectTimeActivity_ViewBinding<>(target, finder, source);
  }
}
