/*
 * Supplies ButterKnife with a binder for ThirdPicMoreAdapter.MyHolder; bind returns the binding
 * object that wires the holder's views and can later undo it.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThirdPicMoreAdapter$MyHolder_ViewBinder implements ViewBinder<ThirdPicMoreAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ThirdPicMoreAdapter.MyHolder target, Object source) {
    return new ThirdPicMoreAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
