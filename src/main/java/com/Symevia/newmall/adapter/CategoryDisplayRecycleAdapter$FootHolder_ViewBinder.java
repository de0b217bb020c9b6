/*
 * Butter Knife binder for the category list's footer holder: bind builds a FootHolder_ViewBinding,
 * which looks up the footer views at once and is returned as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDisplayRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<CategoryDisplayRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryDisplayRecycleAdapter.FootHolder target, Object source) {
    return new CategoryDisplayRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
