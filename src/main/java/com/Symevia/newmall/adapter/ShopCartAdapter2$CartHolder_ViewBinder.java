/*
 * Supplies ButterKnife with a binder for ShopCartAdapter2.CartHolder; bind returns the binding
 * object that wires the holder's views and can later undo it.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartAdapter2$CartHolder_ViewBinder implements ViewBinder<ShopCartAdapter2.CartHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopCartAdapter2.CartHolder target, Object source) {
    return new ShopCartAdapter2$CartHolder_ViewBinding<>(target, finder, source);
  }
}
