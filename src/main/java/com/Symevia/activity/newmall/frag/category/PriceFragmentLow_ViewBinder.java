/*
 * Butter Knife entry point that binds a PriceFragmentLow by creating its ViewBinding, which is
 * returned as the Unbinder that later clears the fields.
 */
package com.Symevia.activity.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragmentLow_ViewBinder implements ViewBinder<PriceFragmentLow> {
  @Override public Unbinder bind(Finder finder, PriceFragmentLow target, Object source) {
    return new PriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
