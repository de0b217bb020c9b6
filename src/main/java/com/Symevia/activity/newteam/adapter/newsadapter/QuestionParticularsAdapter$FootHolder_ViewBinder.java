/*
 * Entry point the view-binding library calls for a FootHolder: bind passes the holder and its
 * source view to a new FootHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$FootHolder_ViewBinder implements ViewBinder<QuestionParticularsAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionParticularsAdapter.FootHolder target, Object source) {
    return new QuestionParticularsAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
