/*
 * Hands each bind request for a GoodsDetailsActivity.MyDialog to a new
 * GoodsDetailsActivity$MyDialog_ViewBinding, which does the view lookups and click wiring.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailsActivity$MyDialog_ViewBinder implements ViewBinder<GoodsDetailsActivity.MyDialog> {
  @Override public Unbinder bind(Finder finder, GoodsDetailsActivity.MyDialog target, Object source) {
    return new GoodsDetailsActivity$MyDialog_ViewBinding<>(target, finder, source);
  }
}
