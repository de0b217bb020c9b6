/*
 * Creates the binding object for AllGoodsNewFragment and returns it as the Unbinder the fragment
 * keeps.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGoodsNewFragment_ViewBinder implements ViewBinder<AllGoodsNewFragment> {
  @Override public Unbinder bind(Finder finder, AllGoodsNewFragment target, Object source) {
    return new AllGoodsNewFragment_ViewBinding<>(target, finder, source);
  }
}
