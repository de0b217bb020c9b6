/*
 * Bridges ButterKnife's ViewBinder interface to DocHolder: bind builds a DocHolder_ViewBinding,
 * whose constructor fills the holder's views, and returns it as the Unbinder.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$DocHolder_ViewBinder
    implements ViewBinder<QuestionParticularsAdapter.DocHolder> {
  @Override public Unbinder bind(Finder finder, QuestionParticularsAdapter.DocHolder target,
      Object source) {
    return new QuestionParticularsAdapter$DocHolder_ViewBinding<>(target, finder, source);
  }
}
