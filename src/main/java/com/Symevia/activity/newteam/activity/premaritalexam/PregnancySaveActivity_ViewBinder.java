/*
 * Creates the ButterKnife view binding for PregnancySaveActivity when its fields are bound.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancySaveActivity_ViewBinder implements ViewBinder<PregnancySaveActivity> {
  @Override
  public Unbinder bind(Finder finder, PregnancySaveActivity target, Object source) {
    return new PregnancySaveActivity_ViewBinding<>(target, finder, source);
  }
}
