/*
 * Gives ButterKnife a ShopInfoFragment_ViewBinding for the target, which finds the fragment's
 * views in the source and clears them on unbind.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopInfoFragment_ViewBinder implements ViewBinder<ShopInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, final ShopInfoFragment target, Object source) {
    return new ShopInfoFragment_ViewBinding<>(target, finder, source);
  }
}
