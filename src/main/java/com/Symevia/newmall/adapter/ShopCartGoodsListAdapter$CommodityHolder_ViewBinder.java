/*
 * Implements ButterKnife's ViewBinder for CommodityHolder. bind passes the finder, holder and view
 * source to a new CommodityHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartGoodsListAdapter$CommodityHolder_ViewBinder implements ViewBinder<ShopCartGoodsListAdapter.CommodityHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopCartGoodsListAdapter.CommodityHolder target, Object source) {
    return new ShopCartGoodsListAdapter$CommodityHolder_ViewBinding<>(target, finder, source);
  }
}
