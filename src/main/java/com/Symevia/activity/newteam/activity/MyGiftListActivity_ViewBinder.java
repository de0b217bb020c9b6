/*
 * Gives Butter Knife a factory for MyGiftListActivity: bind returns a
 * MyGiftListActivity_ViewBinding that fills the target's views from source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftListActivity_ViewBinder implements ViewBinder<MyGiftListActivity> {
  @Override public Unbinder bind(Finder finder, MyGiftListActivity target, Object source) {
    return new MyGiftListActivity_ViewBinding<>(target, finder, source);
  }
}
