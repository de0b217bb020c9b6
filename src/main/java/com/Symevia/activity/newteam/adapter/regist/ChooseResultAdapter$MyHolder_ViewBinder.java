/*
 * Gives Butter Knife a factory for MyHolder: bind builds the binding that fills the doctor row's
 * views and click listeners.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultAdapter$MyHolder_ViewBinder implements ViewBinder<ChooseResultAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultAdapter.MyHolder target, Object source) {
    return new ChooseResultAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
