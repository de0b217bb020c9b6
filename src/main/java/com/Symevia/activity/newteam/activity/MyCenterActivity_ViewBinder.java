/*
 * Lets ButterKnife bind a MyCenterActivity by creating its MyCenterActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCenterActivity_ViewBinder implements ViewBinder<MyCenterActivity> {
  @Override public Unbinder bind(Finder finder, MyCenterActivity target, Object source) {
    return new MyCenterActivity_ViewBinding<>(target, finder, source);
  }
}
