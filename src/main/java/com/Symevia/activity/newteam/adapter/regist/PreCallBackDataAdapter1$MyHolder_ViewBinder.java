/*
 * Gives ButterKnife the entry point for PreCallBackDataAdapter1.MyHolder: each bind call returns a
 * new ViewBinding that wires the holder's image field.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreCallBackDataAdapter1$MyHolder_ViewBinder implements ViewBinder<PreCallBackDataAdapter1.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PreCallBackDataAdapter1.MyHolder target, Object source) {
    return new PreCallBackDataAdapter1$MyHolder_ViewBinding<>(target, finder, source);
  }
}
