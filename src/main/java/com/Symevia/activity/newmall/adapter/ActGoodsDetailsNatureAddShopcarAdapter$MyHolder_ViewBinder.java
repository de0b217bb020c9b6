/*
 * ButterKnife entry point for ActGoodsDetailsNatureAddShopcarAdapter.MyHolder: bind returns the
 * binding that fills the option CheckBox and sends its clicks to the holder's onClick.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGoodsDetailsNatureAddShopcarAdapter$MyHolder_ViewBinder implements ViewBinder<ActGoodsDetailsNatureAddShopcarAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ActGoodsDetailsNatureAddShopcarAdapter.MyHolder target, Object source) {
    return new ActGoodsDetailsNatureAddShopcarAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
