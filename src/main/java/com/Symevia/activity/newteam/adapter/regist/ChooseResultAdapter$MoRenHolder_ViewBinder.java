/*
 * Gives Butter Knife a factory for MoRenHolder: bind builds the binding that fills the header's
 * three text fields and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultAdapter$MoRenHolder_ViewBinder implements ViewBinder<ChooseResultAdapter.MoRenHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultAdapter.MoRenHolder target, Object source) {
    return new ChooseResultAdapter$MoRenHolder_ViewBinding<>(target, finder, source);
  }
}
