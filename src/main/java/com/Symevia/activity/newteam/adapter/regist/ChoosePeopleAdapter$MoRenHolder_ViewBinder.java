/*
 * Attaches a first-row holder of the contact list to its item view: bind creates the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleAdapter$MoRenHolder_ViewBinder implements ViewBinder<ChoosePeopleAdapter.MoRenHolder> {
  @Override public Unbinder bind(Finder finder, ChoosePeopleAdapter.MoRenHolder target, Object source) {
    return new ChoosePeopleAdapter$MoRenHolder_ViewBinding<>(target, finder, source);
  }
}
