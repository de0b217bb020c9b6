/*
 * Butter Knife view binder for CheckSelfCategoryActivity. Its bind method creates and returns the
 * matching view binding for the target, finder and source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfCategoryActivity_ViewBinder implements ViewBinder<CheckSelfCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckSelfCategoryActivity target, Object source) {
    return new CheckSelfCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
