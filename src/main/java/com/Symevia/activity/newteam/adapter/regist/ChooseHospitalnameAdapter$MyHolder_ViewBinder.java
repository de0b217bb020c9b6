/*
 * Builds the binding that wires a MyHolder's three text views and its row click handler, and
 * returns it as the Unbinder that undoes this.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHospitalnameAdapter$MyHolder_ViewBinder implements ViewBinder<ChooseHospitalnameAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, ChooseHospitalnameAdapter.MyHolder target,
      Object source) {
    return new ChooseHospitalnameAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
