/*
 * Factory that ButterKnife calls to bind a HospitalBedRoomActivity: it returns a new
 * HospitalBedRoomActivity_ViewBinding for the given finder and source as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalBedRoomActivity_ViewBinder implements ViewBinder<HospitalBedRoomActivity> {
  @Override
  public Unbinder bind(Finder finder, HospitalBedRoomActivity target, Object source) {
    return new HospitalBedRoomActivity_ViewBinding<>(target, finder, source);
  }
}
