/*
 * Supplies QuestionParticularsActivity bindings to ButterKnife: bind only constructs a
 * QuestionParticularsActivity_ViewBinding, whose constructor does the view lookups, and returns it
 * as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsActivity_ViewBinder implements ViewBinder<QuestionParticularsActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionParticularsActivity target, Object source) {
    return new QuestionParticularsActivity_ViewBinding<>(target, finder, source);
  }
}
