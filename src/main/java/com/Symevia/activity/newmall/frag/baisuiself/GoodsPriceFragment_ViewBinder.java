/*
 * Creates the ButterKnife binding for a GoodsPriceFragment: bind hands the target, finder and
 * source to GoodsPriceFragment_ViewBinding, which performs the lookups.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsPriceFragment_ViewBinder implements ViewBinder<GoodsPriceFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsPriceFragment target, Object source) {
    return new GoodsPriceFragment_ViewBinding<>(target, finder, source);
  }
}
