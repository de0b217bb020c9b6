/*
 * Lets ButterKnife bind MyAttentionShopActivity by creating a new
 * MyAttentionShopActivity_ViewBinding, which it returns as its Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionShopActivity_ViewBinder implements ViewBinder<MyAttentionShopActivity> {
  @Override public Unbinder bind(Finder finder, MyAttentionShopActivity target, Object source) {
    return new MyAttentionShopActivity_ViewBinding<>(target, finder, source);
  }
}
