/*
 * Bridges ButterKnife's ViewBinder interface to FootHolder: bind builds a FootHolder_ViewBinding,
 * whose constructor fills the holder's views, and returns it as the Unbinder.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$FootHolder_ViewBinder
    implements ViewBinder<QuestionParticularsAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, QuestionParticularsAdapter.FootHolder target,
      Object source) {
    return new QuestionParticularsAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
