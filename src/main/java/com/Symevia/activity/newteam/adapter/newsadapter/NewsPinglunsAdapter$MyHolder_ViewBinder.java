/*
 * Lets ButterKnife bind a read-only comment row: bind creates a MyHolder_ViewBinding that fills
 * the row's four view fields.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPinglunsAdapter$MyHolder_ViewBinder implements ViewBinder<NewsPinglunsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsPinglunsAdapter.MyHolder target, Object source) {
    return new NewsPinglunsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
