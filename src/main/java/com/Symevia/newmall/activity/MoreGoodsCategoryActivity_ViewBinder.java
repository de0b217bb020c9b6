/*
 * Creates the binding object that wires views and the click handler into MoreGoodsCategoryActivity
 * from the given source.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreGoodsCategoryActivity_ViewBinder implements ViewBinder<MoreGoodsCategoryActivity> {
   @Override public Unbinder bind(Finder finder, MoreGoodsCategoryActivity target, Object source) {
     return new MoreGoodsCategoryActivity_ViewBinding<>(target, finder, source);
   }
}
