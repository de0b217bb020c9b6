/*
 * Returns a new RecordDatasActivity_ViewBinding for the target, and that binding doubles as the
 * Unbinder that later clears it.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordDatasActivity_ViewBinder implements ViewBinder<RecordDatasActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordDatasActivity target, Object source) {
    return new RecordDatasActivity_ViewBinding<>(target, finder, source);
  }
}
