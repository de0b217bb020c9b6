/*
 * Butter Knife binder factory for AddShopcarChageAdapter.MyHolder: bind returns a new view binding
 * that wires the holder's checkbox field and click handler from the given source.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddShopcarChageAdapter$MyHolder_ViewBinder
    implements ViewBinder<AddShopcarChageAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, AddShopcarChageAdapter.MyHolder target, Object source) {
    return new AddShopcarChageAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
