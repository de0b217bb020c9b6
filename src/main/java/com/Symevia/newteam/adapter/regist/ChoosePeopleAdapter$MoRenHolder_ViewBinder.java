/*
 * Gives ButterKnife a factory for the binding of ChoosePeopleAdapter's first-row holder, returned
 * as its Unbinder.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleAdapter$MoRenHolder_ViewBinder
    implements ViewBinder<ChoosePeopleAdapter.MoRenHolder> {
  @Override
  public Unbinder bind(Finder finder, ChoosePeopleAdapter.MoRenHolder target, Object source) {
    return new ChoosePeopleAdapter$MoRenHolder_ViewBinding<>(target, finder, source);
  }
}
