/*
 * Lets ButterKnife bind PregnancyFiveCheckedActivity's annotated views by creating its ViewBinding
 * for the given target, finder and source.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyFiveCheckedActivity_ViewBinder
    implements ViewBinder<PregnancyFiveCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyFiveCheckedActivity target, Object source) {
    return new PregnancyFiveCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
