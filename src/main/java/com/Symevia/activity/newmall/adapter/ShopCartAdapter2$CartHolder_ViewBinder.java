/*
 * Hands ButterKnife a binder for ShopCartAdapter2.CartHolder: each bind call creates a fresh
 * ShopCartAdapter2$CartHolder_ViewBinding, which wires the holder and is returned as its Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartAdapter2$CartHolder_ViewBinder
  implements ViewBinder<ShopCartAdapter2.CartHolder>
{
  @Override
  public Unbinder bind(Finder finder, ShopCartAdapter2.CartHolder holder, Object source)
  {
    return new ShopCartAdapter2$CartHolder_ViewBinding<>(holder, finder, source);
  }
}
