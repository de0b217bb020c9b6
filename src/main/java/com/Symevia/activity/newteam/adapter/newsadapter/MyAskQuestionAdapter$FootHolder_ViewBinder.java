/*
 * Supplies ButterKnife with the binder for the adapter's footer holder. Each bind call builds a
 * new FootHolder binding from the finder, the holder and the source view, and returns it as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionAdapter$FootHolder_ViewBinder
    implements ViewBinder<MyAskQuestionAdapter.FootHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyAskQuestionAdapter.FootHolder target,
      Object source) {
    return new MyAskQuestionAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
