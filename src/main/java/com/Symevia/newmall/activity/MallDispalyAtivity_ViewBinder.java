/*
 * Creates a MallDispalyAtivity_ViewBinding on each bind call and returns it as the Unbinder that
 * later clears the activity's six bound view fields.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallDispalyAtivity_ViewBinder implements ViewBinder<MallDispalyAtivity> {
  @Override
  public Unbinder bind(Finder finder, MallDispalyAtivity target, Object source) {
    return new MallDispalyAtivity_ViewBinding<>(target, finder, source);
  }
}
