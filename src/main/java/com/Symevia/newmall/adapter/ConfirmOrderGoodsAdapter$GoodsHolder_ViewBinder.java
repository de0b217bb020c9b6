/*
 * Supplies the ConfirmOrderGoodsAdapter GoodsHolder binder: bind passes the finder, holder and
 * source view to a new GoodsHolder_ViewBinding, which performs the lookups.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinder implements ViewBinder<ConfirmOrderGoodsAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderGoodsAdapter.GoodsHolder target, Object source) {
    return new ConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
