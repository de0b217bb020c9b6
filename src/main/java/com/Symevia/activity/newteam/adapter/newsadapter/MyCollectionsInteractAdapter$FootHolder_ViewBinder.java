/*
 * Entry point that ButterKnife uses to bind a MyCollectionsInteractAdapter.FootHolder: bind
 * creates a FootHolder_ViewBinding that sets the holder's two footer views and returns it as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsInteractAdapter$FootHolder_ViewBinder implements ViewBinder<MyCollectionsInteractAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsInteractAdapter.FootHolder target, Object source) {
    return new MyCollectionsInteractAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
