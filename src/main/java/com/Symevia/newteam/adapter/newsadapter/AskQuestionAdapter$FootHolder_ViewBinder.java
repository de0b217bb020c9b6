/*
 * Binds an AskQuestionAdapter.FootHolder by passing the finder, the holder and the source view to
 * its ViewBinding, whose returned Unbinder later clears those fields.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionAdapter$FootHolder_ViewBinder implements ViewBinder<AskQuestionAdapter.FootHolder> {
  @Override
  public Unbinder bind(final Finder finder, final AskQuestionAdapter.FootHolder target,
      Object source) {
    return new AskQuestionAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
