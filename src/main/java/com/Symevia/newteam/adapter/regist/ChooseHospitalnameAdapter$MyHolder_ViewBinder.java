/*
 * Gives ButterKnife a factory for the hospital row holder's binding, which it returns as the
 * Unbinder that later clears those views.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHospitalnameAdapter$MyHolder_ViewBinder
    implements ViewBinder<ChooseHospitalnameAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseHospitalnameAdapter.MyHolder target, Object source) {
    return new ChooseHospitalnameAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
