/*
 * Creates the SymeviaEvaluateActivity_ViewBinding for a target and source when ButterKnife binds
 * the activity, and returns it as the Unbinder that later releases it.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SymeviaEvaluateActivity_ViewBinder implements ViewBinder<SymeviaEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, SymeviaEvaluateActivity target, Object source) {
    return new SymeviaEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
