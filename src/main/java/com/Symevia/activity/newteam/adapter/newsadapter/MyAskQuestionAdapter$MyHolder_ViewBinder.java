/*
 * Gives ButterKnife the binder for the adapter's row holder. Each bind call returns a new MyHolder
 * binding that finds the row's views and its click target.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionAdapter$MyHolder_ViewBinder
    implements ViewBinder<MyAskQuestionAdapter.MyHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyAskQuestionAdapter.MyHolder target,
      Object source) {
    return new MyAskQuestionAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
