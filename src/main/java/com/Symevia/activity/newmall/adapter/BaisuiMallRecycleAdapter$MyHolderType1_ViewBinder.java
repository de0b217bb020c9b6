/*
 * Butter Knife binder factory for BaisuiMallRecycleAdapter.MyHolderType1: bind returns a new view
 * binding that fills the holder's view fields and hooks up the search field click.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaisuiMallRecycleAdapter$MyHolderType1_ViewBinder
    implements ViewBinder<BaisuiMallRecycleAdapter.MyHolderType1> {
  @Override
  public Unbinder bind(Finder finder, BaisuiMallRecycleAdapter.MyHolderType1 target, Object source) {
    return new BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding<>(target, finder, source);
  }
}
