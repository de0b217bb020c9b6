/*
 * Factory that ButterKnife uses for CateGoryRecycleAdapter.MyHolder; bind constructs the view
 * binding, which also serves as its Unbinder.
 */
package com.Symevia.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CateGoryRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<CateGoryRecycleAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, CateGoryRecycleAdapter.MyHolder target,
      Object source) {
    return new CateGoryRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
