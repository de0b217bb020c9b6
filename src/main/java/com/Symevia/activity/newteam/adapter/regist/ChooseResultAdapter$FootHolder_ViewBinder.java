/*
 * Gives Butter Knife's ViewBinder lookup a factory for FootHolder: bind builds the binding that
 * fills the footer's view fields and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultAdapter$FootHolder_ViewBinder implements ViewBinder<ChooseResultAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultAdapter.FootHolder target, Object source) {
    return new ChooseResultAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
