package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory that builds an EvaluateGoodsActivity_ViewBinding, returned as the Unbinder the activity
 * later uses to release its views.
 */
public final class EvaluateGoodsActivity_ViewBinder implements ViewBinder<EvaluateGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateGoodsActivity target, Object source) {
    return new EvaluateGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
