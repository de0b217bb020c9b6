/*
 * Bridges ButterKnife's ViewBinder interface to MyHolder: bind builds a MyHolder_ViewBinding,
 * whose constructor fills the holder's views, and returns it as the Unbinder.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$MyHolder_ViewBinder
    implements ViewBinder<QuestionParticularsAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, QuestionParticularsAdapter.MyHolder target,
      Object source) {
    return new QuestionParticularsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
