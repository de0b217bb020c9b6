/*
 * ButterKnife factory for QuickAskCategoryHolder: it creates the ViewBinding that wires the
 * holder's checkbox and click handler from the given source, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskCategoryAdapter$QuickAskCategoryHolder_ViewBinder implements ViewBinder<QuickAskCategoryAdapter.QuickAskCategoryHolder> {

  @Override public Unbinder bind(Finder finder, QuickAskCategoryAdapter.QuickAskCategoryHolder target, Object source) {
    return new QuickAskCategoryAdapter$QuickAskCategoryHolder_ViewBinding<>(target, finder, source);
  }
}
