/*
 * Butter Knife view binder for MyGiftListActivity. Each bind call returns a new
 * MyGiftListActivity_ViewBinding, which finds the views and also serves as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftListActivity_ViewBinder implements ViewBinder<MyGiftListActivity> {
  @Override public Unbinder bind(Finder finder, MyGiftListActivity target, Object source) {
    return new MyGiftListActivity_ViewBinding<>(target, finder, source);
  }
}
