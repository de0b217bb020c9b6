/*
 * Attaches a recommended-hospital row holder to its item view: bind creates the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseTuijianAdapter$MyHolder_ViewBinder implements ViewBinder<ChooseTuijianAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, ChooseTuijianAdapter.MyHolder target, Object source) {
    return new ChooseTuijianAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
