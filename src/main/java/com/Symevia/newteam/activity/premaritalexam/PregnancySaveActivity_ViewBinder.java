/*
 * ButterKnife view binder for PregnancySaveActivity: bind passes target, finder and source to a
 * new PregnancySaveActivity_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancySaveActivity_ViewBinder implements ViewBinder<PregnancySaveActivity> {
  @Override public Unbinder bind(Finder finder, PregnancySaveActivity target, Object source) {
    return new PregnancySaveActivity_ViewBinding<>(target, finder, source);
  }
}
