/*
 * Binds a CollectGoodsActivity by creating a CollectGoodsActivity_ViewBinding, which is returned
 * as the Unbinder.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodsActivity_ViewBinder implements ViewBinder<CollectGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectGoodsActivity target, Object source) {
    return new CollectGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
