/*
 * Gives ButterKnife the factory for a product row holder: bind builds the binding that assigns the
 * row's views and click handler, and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<DisplayRecycleAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, DisplayRecycleAdapter.MyHolder target,
      Object source) {
    return new DisplayRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
