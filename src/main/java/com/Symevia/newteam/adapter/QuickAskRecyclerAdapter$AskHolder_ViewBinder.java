/*
 * Supplies the binding for a quick-ask row holder: bind just constructs the ViewBinding below,
 * which does the view lookups and click wiring.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskRecyclerAdapter$AskHolder_ViewBinder
  implements ViewBinder<QuickAskRecyclerAdapter.AskHolder> {
  @Override
  public Unbinder bind(Finder finder, QuickAskRecyclerAdapter.AskHolder target, Object source) {
    return new QuickAskRecyclerAdapter$AskHolder_ViewBinding<>(target, finder, source);
  }
}
