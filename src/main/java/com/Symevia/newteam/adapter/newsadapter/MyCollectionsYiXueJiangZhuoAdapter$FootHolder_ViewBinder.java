/*
 * Gives Butter Knife a factory for this adapter's FootHolder bindings: bind passes the holder,
 * finder and source to a new MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinding that finds
 * the views.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoAdapter.FootHolder target, Object source) {
    return new MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
