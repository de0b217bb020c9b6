/*
 * Binds a MyAskQuestionAdapter.FootHolder by passing the finder, the holder and the source view to
 * its ViewBinding, whose returned Unbinder later clears those fields.
 */
package com.Symevia.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionAdapter$FootHolder_ViewBinder implements ViewBinder<MyAskQuestionAdapter.FootHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyAskQuestionAdapter.FootHolder target,
      Object source) {
    return new MyAskQuestionAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
