/*
 * Lets ButterKnife bind the footer holder: bind creates a FootHolder_ViewBinding that fills the
 * holder's view fields and later clears them.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPinglunAdapter$FootHolder_ViewBinder implements ViewBinder<NewsPinglunAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsPinglunAdapter.FootHolder target, Object source) {
    return new NewsPinglunAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
