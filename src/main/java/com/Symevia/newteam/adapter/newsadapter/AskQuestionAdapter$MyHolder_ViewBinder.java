/*
 * Binds an AskQuestionAdapter.MyHolder by creating its ViewBinding, which fills the three text
 * fields and wires the row click.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionAdapter$MyHolder_ViewBinder implements ViewBinder<AskQuestionAdapter.MyHolder> {
  @Override
  public Unbinder bind(final Finder finder, final AskQuestionAdapter.MyHolder target,
      Object source) {
    return new AskQuestionAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
