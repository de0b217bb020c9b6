/*
 * Binds a MallShopCartActivity2 by creating the binding object that finds its views and hooks up
 * its click handlers.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallShopCartActivity2_ViewBinder implements ViewBinder<MallShopCartActivity2> {
  @Override
  public Unbinder bind(Finder finder, MallShopCartActivity2 target, Object source) {
    return new MallShopCartActivity2_ViewBinding<>(target, finder, source);
  }
}
