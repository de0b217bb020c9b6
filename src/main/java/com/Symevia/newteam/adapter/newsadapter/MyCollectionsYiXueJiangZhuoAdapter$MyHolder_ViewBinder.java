/*
 * Gives Butter Knife a factory for this adapter's MyHolder bindings: bind passes the holder,
 * finder and source to a new MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding that finds
 * views and wires the click.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinder implements ViewBinder<MyCollectionsYiXueJiangZhuoAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, MyCollectionsYiXueJiangZhuoAdapter.MyHolder target, Object source) {
    return new MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
