/*
 * Creates the binding object that fills OnlineConsultActivity's annotated views from the given
 * source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineConsultActivity_ViewBinder implements ViewBinder<OnlineConsultActivity> {
  @Override public Unbinder bind(Finder finder, OnlineConsultActivity target, Object source) {
    return new OnlineConsultActivity_ViewBinding<>(target, finder, source);
  }
}
