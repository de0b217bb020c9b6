/*
 * Gives Butter Knife a factory for FootHolder bindings: bind hands the holder, finder and source
 * to a new MyCollectionsNewsAdapter$FootHolder_ViewBinding, which does the view lookups.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsNewsAdapter$FootHolder_ViewBinder implements ViewBinder<MyCollectionsNewsAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, MyCollectionsNewsAdapter.FootHolder target, Object source) {
    return new MyCollectionsNewsAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
