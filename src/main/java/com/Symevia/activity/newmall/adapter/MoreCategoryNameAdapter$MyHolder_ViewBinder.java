/*
 * Implements ButterKnife's ViewBinder for the category row holder by creating the matching
 * ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreCategoryNameAdapter$MyHolder_ViewBinder implements ViewBinder<MoreCategoryNameAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MoreCategoryNameAdapter.MyHolder target, Object source) {
    return new MoreCategoryNameAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
