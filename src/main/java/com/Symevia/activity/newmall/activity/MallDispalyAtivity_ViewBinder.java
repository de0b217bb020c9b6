/*
 * Binds a MallDispalyAtivity by returning a new MallDispalyAtivity_ViewBinding as its Unbinder.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallDispalyAtivity_ViewBinder implements ViewBinder<MallDispalyAtivity> {
  @Override
  public Unbinder bind(Finder finder, MallDispalyAtivity target, Object source) {
    return new MallDispalyAtivity_ViewBinding<>(target, finder, source);
  }
}
