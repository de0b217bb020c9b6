/*
 * Supplies the GoodsHolder binder for ConfirmOrderAdapter: bind passes the finder, holder and
 * source view to a new GoodsHolder_ViewBinding, which assigns the views.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderAdapter$GoodsHolder_ViewBinder implements ViewBinder<ConfirmOrderAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderAdapter.GoodsHolder target, Object source) {
    return new ConfirmOrderAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
