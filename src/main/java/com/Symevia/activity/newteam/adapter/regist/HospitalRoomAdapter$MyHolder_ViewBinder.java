/*
 * Lets ButterKnife bind a HospitalRoomAdapter row holder; bind simply constructs the matching
 * ViewBinding, which does the view lookup and click wiring.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HospitalRoomAdapter$MyHolder_ViewBinder implements ViewBinder<HospitalRoomAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, HospitalRoomAdapter.MyHolder target, Object source) {
    return new HospitalRoomAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
