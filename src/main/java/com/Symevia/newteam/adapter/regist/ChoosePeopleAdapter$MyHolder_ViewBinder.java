/*
 * Gives ButterKnife a factory for the binding of ChoosePeopleAdapter's ordinary contact row
 * holder, returned as its Unbinder.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleAdapter$MyHolder_ViewBinder
    implements ViewBinder<ChoosePeopleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ChoosePeopleAdapter.MyHolder target, Object source) {
    return new ChoosePeopleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
