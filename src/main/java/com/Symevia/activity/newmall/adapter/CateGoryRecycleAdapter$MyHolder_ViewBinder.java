/*
 * Hands ButterKnife the binding for a category grid holder: bind passes the holder, finder and
 * source view to CateGoryRecycleAdapter$MyHolder_ViewBinding, whose constructor does the wiring,
 * and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CateGoryRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<CateGoryRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CateGoryRecycleAdapter.MyHolder target, Object source) {
    return new CateGoryRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
