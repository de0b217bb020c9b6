/*
 * Entry point ButterKnife uses for a TelViewHolder. It passes the finder and source to a new
 * binding that fills the holder's views and serves as its Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTelConsultAdapter$TelViewHolder_ViewBinder implements ViewBinder<MyTelConsultAdapter.TelViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyTelConsultAdapter.TelViewHolder target, Object source) {
    return new MyTelConsultAdapter$TelViewHolder_ViewBinding<>(target, finder, source);
  }
}
