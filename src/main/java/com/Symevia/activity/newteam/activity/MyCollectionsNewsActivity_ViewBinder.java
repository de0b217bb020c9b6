/*
 * Hands bind requests for MyCollectionsNewsActivity to a new
 * MyCollectionsNewsActivity_ViewBinding, whose Unbinder is returned so the caller can detach
 * later.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsNewsActivity_ViewBinder implements ViewBinder<MyCollectionsNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsNewsActivity target, Object source) {
    return new MyCollectionsNewsActivity_ViewBinding<>(target, finder, source);
  }
}
