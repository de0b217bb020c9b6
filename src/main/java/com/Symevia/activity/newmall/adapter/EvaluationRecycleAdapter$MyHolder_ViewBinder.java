/*
 * Supplies ButterKnife's binder for the plain review holder: bind passes finder, holder and source
 * to a new binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<EvaluationRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluationRecycleAdapter.MyHolder target, Object source) {
    return new EvaluationRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
