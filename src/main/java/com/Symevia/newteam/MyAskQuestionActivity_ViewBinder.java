/*
 * Builds a MyAskQuestionActivity_ViewBinding for the target and returns it as the Unbinder that
 * the caller later uses to release the views.
 */
package com.Symevia.newteam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionActivity_ViewBinder implements ViewBinder<MyAskQuestionActivity> {
  @Override public Unbinder bind(Finder finder, MyAskQuestionActivity target, Object source) {
    return new MyAskQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
