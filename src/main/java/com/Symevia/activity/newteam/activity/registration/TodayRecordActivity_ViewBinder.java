/*
 * Lets Butter Knife bind a TodayRecordActivity: bind passes its arguments straight to
 * TodayRecordActivity_ViewBinding and returns that instance as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayRecordActivity_ViewBinder implements ViewBinder<TodayRecordActivity> {
  @Override public Unbinder bind(Finder finder, TodayRecordActivity target, Object source) {
    return new TodayRecordActivity_ViewBinding<>(target, finder, source);
  }
}
