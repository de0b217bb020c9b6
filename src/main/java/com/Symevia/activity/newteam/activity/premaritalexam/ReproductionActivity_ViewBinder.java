/*
 * ButterKnife entry point that creates the ReproductionActivity_ViewBinding and returns it so its
 * listeners can be removed later.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReproductionActivity_ViewBinder implements ViewBinder<ReproductionActivity> {
  @Override
  public Unbinder bind(Finder finder, ReproductionActivity target, Object source) {
    return new ReproductionActivity_ViewBinding<>(target, finder, source);
  }
}
