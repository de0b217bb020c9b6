/*
 * Supplies ButterKnife's binder for the add-picture holder: bind passes the finder, holder and
 * view source to a new binding object and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateGoodsAdapter$PicAddHolder_ViewBinder implements ViewBinder<EvaluateGoodsAdapter.PicAddHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluateGoodsAdapter.PicAddHolder target, Object source) {
    return new EvaluateGoodsAdapter$PicAddHolder_ViewBinding<>(target, finder, source);
  }
}
