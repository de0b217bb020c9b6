/*
 * Gives ButterKnife a factory for the binding of ChooseResultAdapter's doctor row holder, returned
 * as its Unbinder.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultAdapter$MyHolder_ViewBinder
    implements ViewBinder<ChooseResultAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultAdapter.MyHolder target, Object source) {
    return new ChooseResultAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
