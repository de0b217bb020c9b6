/*
 * Creates an EvaluateDocTelActivity_ViewBinding for the given activity and source, so all bindings
 * are made as soon as bind is called.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateDocTelActivity_ViewBinder implements ViewBinder<EvaluateDocTelActivity> {
  @Override public Unbinder bind(final Finder finder, final EvaluateDocTelActivity target, Object source) {
    return new EvaluateDocTelActivity_ViewBinding<>(target, finder, source);
  }
}
