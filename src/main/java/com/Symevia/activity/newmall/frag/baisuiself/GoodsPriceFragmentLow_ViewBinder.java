/*
 * Creates the ButterKnife binding for a GoodsPriceFragmentLow: bind hands the target, finder and
 * source to GoodsPriceFragmentLow_ViewBinding, whose constructor does the view lookups.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsPriceFragmentLow_ViewBinder implements ViewBinder<GoodsPriceFragmentLow> {
  @Override
  public Unbinder bind(Finder finder, GoodsPriceFragmentLow target, Object source) {
    return new GoodsPriceFragmentLow_ViewBinding<>(target, finder, source);
  }
}
