/*
 * Supplies the binder for MyCollectionsYiXueJiangZhuoActivity. bind creates the matching
 * _ViewBinding, which fills the activity's views and is returned as its Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoActivity_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoActivity target, Object source) {
    return new MyCollectionsYiXueJiangZhuoActivity_ViewBinding<>(target, finder, source);
  }
}
