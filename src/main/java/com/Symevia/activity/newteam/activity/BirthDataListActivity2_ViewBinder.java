/*
 * Butter Knife entry point that binds a BirthDataListActivity2 by building its view binding from
 * the given finder and source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BirthDataListActivity2_ViewBinder implements ViewBinder<BirthDataListActivity2> {
  @Override public Unbinder bind(Finder finder, BirthDataListActivity2 target, Object source) {
    return new BirthDataListActivity2_ViewBinding<>(target, finder, source);
  }
}
