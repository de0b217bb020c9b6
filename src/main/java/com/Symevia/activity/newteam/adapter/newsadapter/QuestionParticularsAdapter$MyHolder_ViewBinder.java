/*
 * Entry point the view-binding library calls for a MyHolder: bind passes the holder and its source
 * view to a new MyHolder_ViewBinding and returns that as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter$MyHolder_ViewBinder implements ViewBinder<QuestionParticularsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionParticularsAdapter.MyHolder target, Object source) {
    return new QuestionParticularsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
