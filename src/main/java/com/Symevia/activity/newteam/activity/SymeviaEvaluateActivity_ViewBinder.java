package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for an SymeviaEvaluateActivity. The returned Unbinder releases it.
 */
public final class SymeviaEvaluateActivity_ViewBinder implements ViewBinder<SymeviaEvaluateActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SymeviaEvaluateActivity target, Object source) {
    return new SymeviaEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
