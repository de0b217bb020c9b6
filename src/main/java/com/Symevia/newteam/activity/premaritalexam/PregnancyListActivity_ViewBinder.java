/*
 * ButterKnife factory that, given a PregnancyListActivity and a view source, returns a new binding
 * that fills its view fields.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyListActivity_ViewBinder
    implements ViewBinder<PregnancyListActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancyListActivity target, Object source) {
    return new PregnancyListActivity_ViewBinding<>(target, finder, source);
  }
}
