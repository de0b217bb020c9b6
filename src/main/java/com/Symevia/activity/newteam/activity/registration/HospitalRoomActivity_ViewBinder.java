/*
 * Factory that ButterKnife calls to bind a HospitalRoomActivity: it returns a new
 * HospitalRoomActivity_ViewBinding for the given finder and source as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalRoomActivity_ViewBinder implements ViewBinder<HospitalRoomActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalRoomActivity target, Object source) {
    return new HospitalRoomActivity_ViewBinding<>(target, finder, source);
  }
}
