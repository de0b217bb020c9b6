/*
 * Supplies ButterKnife's binder for the picture review holder: bind passes finder, holder and
 * source to a new binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationRecycleAdapter$MyHolderPic_ViewBinder implements ViewBinder<EvaluationRecycleAdapter.MyHolderPic> {
  @Override
  public Unbinder bind(Finder finder, EvaluationRecycleAdapter.MyHolderPic target, Object source) {
    return new EvaluationRecycleAdapter$MyHolderPic_ViewBinding<>(target, finder, source);
  }
}
