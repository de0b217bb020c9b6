/*
 * Implements ButterKnife's ViewBinder for MyDialog. bind passes the finder, dialog and source to a
 * new MyDialog_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartGoodsListAdapter$MyDialog_ViewBinder implements ViewBinder<ShopCartGoodsListAdapter.MyDialog> {
  @Override
  public Unbinder bind(Finder finder, ShopCartGoodsListAdapter.MyDialog target, Object source) {
    return new ShopCartGoodsListAdapter$MyDialog_ViewBinding<>(target, finder, source);
  }
}
