/*
 * Builds the view binding that fills a FootHolder's annotated fields and returns it as the
 * Unbinder the caller later uses to release them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHospitalnameAdapter$FootHolder_ViewBinder implements ViewBinder<ChooseHospitalnameAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, ChooseHospitalnameAdapter.FootHolder target,
      Object source) {
    return new ChooseHospitalnameAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
