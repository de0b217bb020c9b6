/*
 * Creates the view binding for a MallShopCartActivity2 by handing the target, finder and source to
 * MallShopCartActivity2_ViewBinding.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallShopCartActivity2_ViewBinder implements ViewBinder<MallShopCartActivity2> {
  @Override
  public Unbinder bind(Finder finder, MallShopCartActivity2 target, Object source) {
    return new MallShopCartActivity2_ViewBinding<>(target, finder, source);
  }
}
