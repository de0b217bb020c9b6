/*
 * Binds a MyAskQuestionAdapter.MyHolder by creating its ViewBinding, which fills the three reply
 * text fields and wires the row click.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionAdapter$MyHolder_ViewBinder implements ViewBinder<MyAskQuestionAdapter.MyHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyAskQuestionAdapter.MyHolder target,
      Object source) {
    return new MyAskQuestionAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
