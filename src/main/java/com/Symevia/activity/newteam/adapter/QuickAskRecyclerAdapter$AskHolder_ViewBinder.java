/*
 * Passes ButterKnife's bind call for the quick-ask row holder to
 * QuickAskRecyclerAdapter$AskHolder_ViewBinding, which does every lookup and listener hookup and
 * returns the Unbinder that reverses them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskRecyclerAdapter$AskHolder_ViewBinder implements ViewBinder<QuickAskRecyclerAdapter.AskHolder> {
  @Override
  public Unbinder bind(Finder finder, QuickAskRecyclerAdapter.AskHolder target, Object source) {
    return new QuickAskRecyclerAdapter$AskHolder_ViewBinding<>(target, finder, source);
  }
}
