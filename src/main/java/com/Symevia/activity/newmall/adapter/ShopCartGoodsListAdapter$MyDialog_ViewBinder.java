/*
 * Lets Butter Knife bind a ShopCartGoodsListAdapter.MyDialog by creating its binding object from
 * the finder, dialog and source, and returning it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartGoodsListAdapter$MyDialog_ViewBinder implements ViewBinder<ShopCartGoodsListAdapter.MyDialog> {
  @Override
  public Unbinder bind(Finder finder, ShopCartGoodsListAdapter.MyDialog target, Object source) {
    return new ShopCartGoodsListAdapter$MyDialog_ViewBinding<>(target, finder, source);
  }
}
