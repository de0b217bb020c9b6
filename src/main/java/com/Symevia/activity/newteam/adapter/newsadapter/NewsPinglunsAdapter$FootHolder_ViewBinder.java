/*
 * Lets ButterKnife bind the read-only list's footer holder: bind creates a FootHolder_ViewBinding
 * that fills and later clears its two view fields.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPinglunsAdapter$FootHolder_ViewBinder implements ViewBinder<NewsPinglunsAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsPinglunsAdapter.FootHolder target, Object source) {
    return new NewsPinglunsAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
