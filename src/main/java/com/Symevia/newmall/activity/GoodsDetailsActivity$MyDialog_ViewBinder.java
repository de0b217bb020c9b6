/*
 * Gives ButterKnife a factory for MyDialog bindings: bind builds the binding object, and its
 * constructor looks up the views and wires the clicks.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailsActivity$MyDialog_ViewBinder implements ViewBinder<GoodsDetailsActivity.MyDialog> {
  @Override
  public Unbinder bind(final Finder finder, final GoodsDetailsActivity.MyDialog target, Object source) {
    return new GoodsDetailsActivity$MyDialog_ViewBinding<>(target, finder, source);
  }
}
