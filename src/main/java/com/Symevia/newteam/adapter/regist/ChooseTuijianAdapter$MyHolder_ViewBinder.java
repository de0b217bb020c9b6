/*
 * Lets ButterKnife bind a ChooseTuijianAdapter.MyHolder: bind builds a
 * ChooseTuijianAdapter$MyHolder_ViewBinding, whose constructor does every view lookup, and returns
 * it as the Unbinder.
 */
package com.Symevia.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseTuijianAdapter$MyHolder_ViewBinder implements ViewBinder<ChooseTuijianAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseTuijianAdapter.MyHolder target, Object source) {
    return new ChooseTuijianAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
