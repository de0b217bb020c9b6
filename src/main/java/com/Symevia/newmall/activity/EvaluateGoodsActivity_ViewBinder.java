/*
 * Gives the binding framework a way to bind EvaluateGoodsActivity by creating an
 * EvaluateGoodsActivity_ViewBinding for the given source.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateGoodsActivity_ViewBinder implements ViewBinder<EvaluateGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateGoodsActivity target, Object source) {
    return new EvaluateGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
