/*
 * ButterKnife entry point that creates the PremaritalActivity_ViewBinding doing the lookups and
 * listener setup, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PremaritalActivity_ViewBinder implements ViewBinder<PremaritalActivity> {
  @Override
  public Unbinder bind(Finder finder, PremaritalActivity target, Object source) {
    return new PremaritalActivity_ViewBinding<>(target, finder, source);
  }
}
