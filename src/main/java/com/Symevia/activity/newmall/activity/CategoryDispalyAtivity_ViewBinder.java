/*
 * Binds a CategoryDispalyAtivity by passing the target, finder and source to
 * CategoryDispalyAtivity_ViewBinding, whose constructor does the lookups and which is returned as
 * the Unbinder.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDispalyAtivity_ViewBinder implements ViewBinder<CategoryDispalyAtivity> {
  @Override public Unbinder bind(Finder finder, CategoryDispalyAtivity target, Object source) {
    return new CategoryDispalyAtivity_ViewBinding<>(target, finder, source);
  }
}
