/*
 * Butter Knife entry point that binds a BirthDataListActivity by building its view binding from
 * the given finder and source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BirthDataListActivity_ViewBinder implements ViewBinder<BirthDataListActivity> {
  @Override public Unbinder bind(Finder finder, BirthDataListActivity target, Object source) {
    return new BirthDataListActivity_ViewBinding<>(target, finder, source);
  }
}
