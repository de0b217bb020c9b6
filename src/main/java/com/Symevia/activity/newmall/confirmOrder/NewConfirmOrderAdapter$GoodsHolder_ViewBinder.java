/*
 * Builds the binding for a GoodsHolder. The returned Unbinder later nulls the nine store-row views
 * its constructor fills in.
 */
package com.Symevia.activity.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderAdapter$GoodsHolder_ViewBinder implements ViewBinder<NewConfirmOrderAdapter.GoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderAdapter.GoodsHolder target, Object source) {
    return new NewConfirmOrderAdapter$GoodsHolder_ViewBinding<>(target, finder, source);
  }
}
