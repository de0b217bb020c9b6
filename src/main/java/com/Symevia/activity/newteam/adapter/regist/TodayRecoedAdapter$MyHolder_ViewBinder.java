/*
 * Binds an order row holder by returning a new binding object that fills its eight text views and
 * row layout and can later release them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayRecoedAdapter$MyHolder_ViewBinder implements ViewBinder<TodayRecoedAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TodayRecoedAdapter.MyHolder target, Object source) {
    return new TodayRecoedAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
