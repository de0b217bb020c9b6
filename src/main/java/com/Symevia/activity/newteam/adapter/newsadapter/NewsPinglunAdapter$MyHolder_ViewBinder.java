/*
 * Lets ButterKnife bind a comment row holder: bind creates a MyHolder_ViewBinding, which fills the
 * row's view fields and wires the delete tap.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPinglunAdapter$MyHolder_ViewBinder implements ViewBinder<NewsPinglunAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsPinglunAdapter.MyHolder target, Object source) {
    return new NewsPinglunAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
