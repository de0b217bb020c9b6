/*
 * Lets ButterKnife bind MyCollectionShopActivity by creating a new
 * MyCollectionShopActivity_ViewBinding for each call, which it returns as its Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionShopActivity_ViewBinder implements ViewBinder<MyCollectionShopActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionShopActivity target, Object source) {
    return new MyCollectionShopActivity_ViewBinding<>(target, finder, source);
  }
}
