/*
 * Supplies ButterKnife's binder for the footer holder: bind passes finder, holder and source to a
 * new binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<EvaluationRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluationRecycleAdapter.FootHolder target, Object source) {
    return new EvaluationRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
