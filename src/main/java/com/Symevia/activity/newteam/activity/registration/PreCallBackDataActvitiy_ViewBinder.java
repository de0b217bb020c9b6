/*
 * Creates a PreCallBackDataActvitiy_ViewBinding from the target, finder and source, and returns it
 * as the Unbinder used later to clear those bindings.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreCallBackDataActvitiy_ViewBinder implements ViewBinder<PreCallBackDataActvitiy> {
  @Override
  public Unbinder bind(Finder finder, PreCallBackDataActvitiy target, Object source) {
    return new PreCallBackDataActvitiy_ViewBinding<>(target, finder, source);
  }
}
