/*
 * Binds a footer holder by returning a new binding object that looks up its progress bar and text
 * view and can later release them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayRecoedAdapter$FootHolder_ViewBinder implements ViewBinder<TodayRecoedAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, TodayRecoedAdapter.FootHolder target, Object source) {
    return new TodayRecoedAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
