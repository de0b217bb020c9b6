/*
 * Lets ButterKnife bind MyCenterActivity by creating a new MyCenterActivity_ViewBinding, which it
 * returns as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCenterActivity_ViewBinder implements ViewBinder<MyCenterActivity> {
  @Override public Unbinder bind(Finder finder, MyCenterActivity target, Object source) {
    return new MyCenterActivity_ViewBinding<>(target, finder, source);
  }
}
