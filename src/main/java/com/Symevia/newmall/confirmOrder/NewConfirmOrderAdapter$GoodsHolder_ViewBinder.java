/*
 * Butter Knife's ViewBinder for the store row holder; bind passes the finder, holder and source to
 * a new binding and returns it as the Unbinder.
 */
package com.Symevia.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$GoodsHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.GoodsHolder target, Object source) {
    return new NewConfirmOrderAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
