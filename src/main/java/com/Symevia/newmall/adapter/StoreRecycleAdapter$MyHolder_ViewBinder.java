/*
 * Supplies ButterKnife with a binder for StoreRecycleAdapter.MyHolder; bind returns the binding
 * object that wires the holder's views and can later undo it.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<StoreRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, StoreRecycleAdapter.MyHolder target, Object source) {
    return new StoreRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
