/*
 * Attaches a contact-list holder for later rows to its item view: bind creates the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleAdapter$MyHolder_ViewBinder implements ViewBinder<ChoosePeopleAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, ChoosePeopleAdapter.MyHolder target, Object source) {
    return new ChoosePeopleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
