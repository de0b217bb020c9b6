/*
 * Creates the view binding for an EvaluateDocActivity. The returned Unbinder later clears the
 * fields and click listeners that the binding sets.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateDocActivity_ViewBinder implements ViewBinder<EvaluateDocActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EvaluateDocActivity target, Object source) {
    return new EvaluateDocActivity_ViewBinding<>(target, finder, source);
  }
}
