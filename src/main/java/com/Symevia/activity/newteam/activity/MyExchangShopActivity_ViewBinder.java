/*
 * Supplies the binder for MyExchangShopActivity. bind creates a MyExchangShopActivity_ViewBinding,
 * which does the lookups and acts as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExchangShopActivity_ViewBinder implements ViewBinder<MyExchangShopActivity> {
  @Override
  public Unbinder bind(Finder finder, MyExchangShopActivity target, Object source) {
    return new MyExchangShopActivity_ViewBinding<>(target, finder, source);
  }
}
