/*
 * Entry point that ButterKnife uses to bind a MyAskTieZiAdapter.MyHolder row: bind builds a
 * MyHolder_ViewBinding, which fills the holder's view fields and serves as its Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskTieZiAdapter$MyHolder_ViewBinder implements ViewBinder<MyAskTieZiAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAskTieZiAdapter.MyHolder target, Object source) {
    return new MyAskTieZiAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
