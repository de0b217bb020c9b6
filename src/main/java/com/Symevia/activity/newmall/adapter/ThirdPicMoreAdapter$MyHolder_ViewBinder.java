/*
 * Connects the view-binding library's lookup for ThirdPicMoreAdapter.MyHolder to
 * ThirdPicMoreAdapter$MyHolder_ViewBinding. Its instance wires the holder's views and is returned
 * as the Unbinder that clears them.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThirdPicMoreAdapter$MyHolder_ViewBinder implements ViewBinder<ThirdPicMoreAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ThirdPicMoreAdapter.MyHolder target, Object source) {
    return new ThirdPicMoreAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
