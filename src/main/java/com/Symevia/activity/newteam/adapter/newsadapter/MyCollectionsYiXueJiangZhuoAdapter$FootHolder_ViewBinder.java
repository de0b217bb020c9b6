/*
 * Connects ButterKnife to the collections adapter's footer holder: bind passes the holder, the
 * finder and the source view to a new binding and returns that binding as the holder's Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoAdapter.FootHolder target,
      Object source) {
    return new MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
