/*
 * Factory that ButterKnife calls to bind a CheckCallOrderFragmentAdapter.MyHolder: bind builds the
 * matching ViewBinding, which does all the view lookups and is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCallOrderFragmentAdapter$MyHolder_ViewBinder implements ViewBinder<CheckCallOrderFragmentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckCallOrderFragmentAdapter.MyHolder target, Object source) {
    return new CheckCallOrderFragmentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
