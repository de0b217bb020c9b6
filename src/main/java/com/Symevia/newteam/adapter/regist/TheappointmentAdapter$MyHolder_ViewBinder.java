/*
 * Lets ButterKnife bind a TheappointmentAdapter.MyHolder: bind builds a
 * TheappointmentAdapter$MyHolder_ViewBinding, whose constructor does every view lookup, and
 * returns it as the Unbinder.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheappointmentAdapter$MyHolder_ViewBinder implements ViewBinder<TheappointmentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TheappointmentAdapter.MyHolder target, Object source) {
    return new TheappointmentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
