/*
 * Gives Butter Knife a factory for MyHolder bindings: bind hands the holder, finder and source to
 * a new MyCollectionsNewsAdapter$MyHolder_ViewBinding, which does the lookups and click wiring.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsNewsAdapter$MyHolder_ViewBinder implements ViewBinder<MyCollectionsNewsAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, MyCollectionsNewsAdapter.MyHolder target, Object source) {
    return new MyCollectionsNewsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
