/*
 * Entry point the view-binding library calls for a DocHolder: bind hands the target holder and its
 * source view to a new DocHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$DocHolder_ViewBinder implements ViewBinder<QuestionParticularsAdapter.DocHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionParticularsAdapter.DocHolder target, Object source) {
    return new QuestionParticularsAdapter$DocHolder_ViewBinding<>(target, finder, source);
  }
}
