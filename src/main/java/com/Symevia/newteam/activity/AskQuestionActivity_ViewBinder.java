/*
 * Builds an AskQuestionActivity_ViewBinding for the target and returns it as the Unbinder that the
 * caller keeps in order to release the views.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionActivity_ViewBinder implements ViewBinder<AskQuestionActivity> {
  @Override public Unbinder bind(Finder finder, AskQuestionActivity target, Object source) {
    return new AskQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
