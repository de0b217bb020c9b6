/*
 * Butter Knife entry point for MyHolder: bind ignores nothing it receives and returns a
 * MyHolder_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCallOrderFragmentAdapter1$MyHolder_ViewBinder implements ViewBinder<CheckCallOrderFragmentAdapter1.MyHolder> {
  @Override public Unbinder bind(Finder finder, CheckCallOrderFragmentAdapter1.MyHolder target,
      Object source) {
    return new CheckCallOrderFragmentAdapter1$MyHolder_ViewBinding<>(target, finder, source);
  }
}
