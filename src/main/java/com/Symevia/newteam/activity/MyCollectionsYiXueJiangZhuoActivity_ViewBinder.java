/*
 * Implements ButterKnife's binding step for MyCollectionsYiXueJiangZhuoActivity: bind passes the
 * target, finder and source to a new view binding and returns it as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoActivity_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoActivity target, Object source) {
    return new MyCollectionsYiXueJiangZhuoActivity_ViewBinding<>(target, finder, source);
  }
}
