/*
 * Butter Knife's ViewBinder for the goods line holder; bind passes the finder, holder and source
 * to a new binding and returns it as the Unbinder.
 */
package com.Symevia.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinder implements ViewBinder<NewConfirmOrderGoodsAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderGoodsAdapter.GoodsHolder target, Object source) {
    return new NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
