/*
 * Butter Knife view-binder for ConfirmOrderAdapter.GoodsHolder: bind hands the finder, holder and
 * source to a new GoodsHolder_ViewBinding, returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$GoodsHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.GoodsHolder target, Object source) {
    return new ConfirmOrderAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
