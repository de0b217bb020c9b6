/*
 * Creates a PregnancyOneCheckedActivity_ViewBinding for the given target, finder and source when
 * ButterKnife asks to bind this activity.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyOneCheckedActivity_ViewBinder implements ViewBinder<PregnancyOneCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyOneCheckedActivity target, Object source) {
    return new PregnancyOneCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
