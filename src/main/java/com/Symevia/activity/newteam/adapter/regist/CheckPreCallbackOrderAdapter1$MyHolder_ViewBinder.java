/*
 * Butter Knife entry point for the row holder: bind passes the holder, finder and source to a new
 * MyHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckPreCallbackOrderAdapter1$MyHolder_ViewBinder implements ViewBinder<CheckPreCallbackOrderAdapter1.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckPreCallbackOrderAdapter1.MyHolder target, Object source) {
    return new CheckPreCallbackOrderAdapter1$MyHolder_ViewBinding<>(target, finder, source);
  }
}
