/*
 * Supplies ButterKnife's binder for the picture holder: bind passes finder, holder and source to a
 * new binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateGoodsAdapter$PicHolder_ViewBinder implements ViewBinder<EvaluateGoodsAdapter.PicHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluateGoodsAdapter.PicHolder target, Object source) {
    return new EvaluateGoodsAdapter$PicHolder_ViewBinding<>(target, finder, source);
  }
}
