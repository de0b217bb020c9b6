/*
 * Lets ButterKnife bind QuestionParticularsActivity2 by creating a
 * QuestionParticularsActivity2_ViewBinding from the target, finder and source it receives.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsActivity2_ViewBinder implements ViewBinder<QuestionParticularsActivity2> {
  @Override
  public Unbinder bind(Finder finder, QuestionParticularsActivity2 target, Object source) {
    return new QuestionParticularsActivity2_ViewBinding<>(target, finder, source);
  }
}
