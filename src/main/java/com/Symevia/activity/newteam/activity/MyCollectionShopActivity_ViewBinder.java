/*
 * Supplies the binder for MyCollectionShopActivity. bind only builds a
 * MyCollectionShopActivity_ViewBinding for the target and source, and that object both binds the
 * views and serves as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionShopActivity_ViewBinder implements ViewBinder<MyCollectionShopActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionShopActivity target, Object source) {
    return new MyCollectionShopActivity_ViewBinding<>(target, finder, source);
  }
}
