/*
 * Implements ButterKnife's binding step for MyExchangShopActivity by returning a new view binding
 * for the target and source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExchangShopActivity_ViewBinder implements ViewBinder<MyExchangShopActivity> {
  @Override public Unbinder bind(Finder finder, MyExchangShopActivity target, Object source) {
    return new MyExchangShopActivity_ViewBinding<>(target, finder, source);
  }
}
