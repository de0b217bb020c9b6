/*
 * Creates the ButterKnife binding for MoreGoodsCategoryActivity, passing target, finder and source
 * straight to its constructor.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreGoodsCategoryActivity_ViewBinder implements ViewBinder<MoreGoodsCategoryActivity> {
  @Override public Unbinder bind(Finder finder, MoreGoodsCategoryActivity target, Object source) {
    return new MoreGoodsCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
