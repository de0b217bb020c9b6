/*
 * Connects ButterKnife's binder lookup to AllGoodsFragment_ViewBinding, which assigns the views of
 * an AllGoodsFragment.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGoodsFragment_ViewBinder implements ViewBinder<AllGoodsFragment> {
  @Override public Unbinder bind(Finder finder, AllGoodsFragment target, Object source) {
    return new AllGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
