/*
 * Hands ButterKnife the binding for the product list's footer holder by building
 * CategoryDisplayRecycleAdapter$FootHolder_ViewBinding from the holder, finder and source view.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDisplayRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<CategoryDisplayRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryDisplayRecycleAdapter.FootHolder target, Object source) {
    return new CategoryDisplayRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
