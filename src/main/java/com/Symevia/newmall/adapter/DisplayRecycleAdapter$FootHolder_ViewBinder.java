/*
 * Gives ButterKnife the factory for the footer holder: bind builds the binding that looks up the
 * footer's progress bar and text view and returns it as the Unbinder that later releases them.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<DisplayRecycleAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, DisplayRecycleAdapter.FootHolder target,
      Object source) {
    return new DisplayRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
