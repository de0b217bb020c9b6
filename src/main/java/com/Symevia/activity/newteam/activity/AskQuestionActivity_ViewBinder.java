/*
 * Supplies the binding for AskQuestionActivity by constructing AskQuestionActivity_ViewBinding
 * with the target, finder and source.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionActivity_ViewBinder implements ViewBinder<AskQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, AskQuestionActivity target, Object source) {
    return new AskQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
