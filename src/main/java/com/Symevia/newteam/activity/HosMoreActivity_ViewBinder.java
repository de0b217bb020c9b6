/*
 * Lets the binding framework create a HosMoreActivity_ViewBinding for a target and view source,
 * returned as the Unbinder that later clears it.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HosMoreActivity_ViewBinder implements ViewBinder<HosMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, HosMoreActivity target, Object source) {
    return new HosMoreActivity_ViewBinding<>(target, finder, source);
  }
}
