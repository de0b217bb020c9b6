/*
 * Connects the view-binding library's lookup for ThirdCategoryNameAdapter.MyHolder to
 * ThirdCategoryNameAdapter$MyHolder_ViewBinding. Its instance wires the holder's views and is
 * returned as the Unbinder that later clears them.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThirdCategoryNameAdapter$MyHolder_ViewBinder implements ViewBinder<ThirdCategoryNameAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ThirdCategoryNameAdapter.MyHolder target, Object source) {
    return new ThirdCategoryNameAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
