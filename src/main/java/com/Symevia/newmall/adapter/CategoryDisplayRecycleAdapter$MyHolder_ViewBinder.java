/*
 * Butter Knife binder for the category list's product holder; bind returns a MyHolder_ViewBinding,
 * whose constructor finds the six item views and wires the row click.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDisplayRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<CategoryDisplayRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryDisplayRecycleAdapter.MyHolder target, Object source) {
    return new CategoryDisplayRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
