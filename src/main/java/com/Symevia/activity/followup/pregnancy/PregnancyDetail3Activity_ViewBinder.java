/*
 * Creates the view binding for PregnancyDetail3Activity, letting ButterKnife attach its BindView
 * fields and OnClick handler to views found in the source.
 */
package com.Symevia.activity.followup.pregnancy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PregnancyDetail3Activity_ViewBinder implements ViewBinder<PregnancyDetail3Activity> {
  @Override public Unbinder bind(Finder finder, PregnancyDetail3Activity target, Object source) {
    return new PregnancyDetail3Activity_ViewBinding<>(target, finder, source);
  }
}
