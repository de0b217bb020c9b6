/*
 * Links ButterKnife to the collections row holder by returning a new MyHolder binding, which looks
 * up the row's views and click target for the given holder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoAdapter.MyHolder target,
      Object source) {
    return new MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
