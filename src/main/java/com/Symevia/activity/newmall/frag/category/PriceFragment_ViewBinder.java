/*
 * Butter Knife entry point that binds a PriceFragment by creating its ViewBinding, which is
 * returned as the Unbinder that later clears the fields.
 */
package com.Symevia.activity.newmall.frag.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override public Unbinder bind(Finder finder, PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
