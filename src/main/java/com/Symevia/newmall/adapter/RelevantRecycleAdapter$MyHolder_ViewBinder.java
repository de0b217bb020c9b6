/*
 * Creates the binding object that wires a RelevantRecycleAdapter row holder's views and click
 * handler, and returns the Unbinder that later clears them.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelevantRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<RelevantRecycleAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, RelevantRecycleAdapter.MyHolder target, Object source) {
    return new RelevantRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
