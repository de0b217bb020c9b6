/*
 * Gives ButterKnife the entry point for RegistrationAdapter.MyHoleder: each bind call returns a
 * new ViewBinding that wires its fields and click handlers.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistrationAdapter$MyHoleder_ViewBinder implements ViewBinder<RegistrationAdapter.MyHoleder> {
  @Override
  public Unbinder bind(Finder finder, RegistrationAdapter.MyHoleder target, Object source) {
    return new RegistrationAdapter$MyHoleder_ViewBinding<>(target, finder, source);
  }
}
