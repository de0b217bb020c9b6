/*
 * ButterKnife entry point for ActGoodsActivityAdapter.MyHolder: bind passes the finder, holder and
 * source view to a new binding that fills the holder's CheckBox field.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActGoodsActivityAdapter$MyHolder_ViewBinder implements ViewBinder<ActGoodsActivityAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ActGoodsActivityAdapter.MyHolder target, Object source) {
    return new ActGoodsActivityAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
