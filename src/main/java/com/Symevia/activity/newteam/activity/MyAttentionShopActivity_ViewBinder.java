/*
 * Lets ButterKnife bind a MyAttentionShopActivity by creating its
 * MyAttentionShopActivity_ViewBinding and returning it as the Unbinder that later releases the
 * views.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionShopActivity_ViewBinder implements ViewBinder<MyAttentionShopActivity> {
  @Override public Unbinder bind(Finder finder, MyAttentionShopActivity target, Object source) {
    return new MyAttentionShopActivity_ViewBinding<>(target, finder, source);
  }
}
