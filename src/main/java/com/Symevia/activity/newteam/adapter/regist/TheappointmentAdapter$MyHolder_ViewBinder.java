/*
 * Gives ButterKnife the entry point for TheappointmentAdapter.MyHolder: each bind call returns a
 * new ViewBinding that fills its four text fields.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheappointmentAdapter$MyHolder_ViewBinder implements ViewBinder<TheappointmentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TheappointmentAdapter.MyHolder target, Object source) {
    return new TheappointmentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
