/*
 * Hands ButterKnife the binding for a product row holder by building
 * CategoryDisplayRecycleAdapter$MyHolder_ViewBinding from the holder, finder and source view.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDisplayRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<CategoryDisplayRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryDisplayRecycleAdapter.MyHolder target, Object source) {
    return new CategoryDisplayRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
