/*
 * Returns a new PregnancySaveCheckedActivity_ViewBinding for the given target, so ButterKnife can
 * bind that activity's views through Finder.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancySaveCheckedActivity_ViewBinder implements ViewBinder<PregnancySaveCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancySaveCheckedActivity target, Object source) {
    return new PregnancySaveCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
