/*
 * Factory that ButterKnife looks up for BaisuiMallRecycleAdapter.MyHolderType1; bind builds the
 * view binding and returns it as the Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaisuiMallRecycleAdapter$MyHolderType1_ViewBinder implements ViewBinder<BaisuiMallRecycleAdapter.MyHolderType1> {
  @Override public Unbinder bind(Finder finder, BaisuiMallRecycleAdapter.MyHolderType1 target,
      Object source) {
    return new BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding<>(target, finder, source);
  }
}
