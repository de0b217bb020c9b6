/*
 * Lets Butter Knife bind a ShopCartGoodsListAdapter.CommodityHolder. bind passes the finder, the
 * holder and the source view to a new binding object and returns that object as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartGoodsListAdapter$CommodityHolder_ViewBinder implements ViewBinder<ShopCartGoodsListAdapter.CommodityHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopCartGoodsListAdapter.CommodityHolder target, Object source) {
    return new ShopCartGoodsListAdapter$CommodityHolder_ViewBinding<>(target, finder, source);
  }
}
