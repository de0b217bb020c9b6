/*
 * Entry point that ButterKnife uses to bind a MyAskTieZiAdapter.FootHolder: bind passes the holder
 * and its root to a new FootHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskTieZiAdapter$FootHolder_ViewBinder implements ViewBinder<MyAskTieZiAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAskTieZiAdapter.FootHolder target, Object source) {
    return new MyAskTieZiAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
