/*
 * Entry point ButterKnife uses for an OnlineViewHolder. It hands the finder and source to a new
 * binding, which fills the holder's views and is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOnlineConsultAdapter$OnlineViewHolder_ViewBinder implements ViewBinder<MyOnlineConsultAdapter.OnlineViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOnlineConsultAdapter.OnlineViewHolder target, Object source) {
    return new MyOnlineConsultAdapter$OnlineViewHolder_ViewBinding<>(target, finder, source);
  }
}
