/*
 * Creates a PreCallBackDataActvitiy1_ViewBinding from the target, finder and source, and returns
 * it as the Unbinder that later clears those bindings.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreCallBackDataActvitiy1_ViewBinder implements ViewBinder<PreCallBackDataActvitiy1> {
  @Override
  public Unbinder bind(Finder finder, PreCallBackDataActvitiy1 target, Object source) {
    return new PreCallBackDataActvitiy1_ViewBinding<>(target, finder, source);
  }
}
