/*
 * Lets ButterKnife bind a HospitalBedRoomAdapter row holder; bind simply constructs the matching
 * ViewBinding, which does the view lookup and click wiring.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalBedRoomAdapter$MyHolder_ViewBinder implements ViewBinder<HospitalBedRoomAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, HospitalBedRoomAdapter.MyHolder target, Object source) {
    return new HospitalBedRoomAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
