/*
 * Creates the MyAskQuestionActivity_ViewBinding that connects an activity's views; the returned
 * Unbinder releases them.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAskQuestionActivity_ViewBinder implements ViewBinder<MyAskQuestionActivity> {
  @Override public Unbinder bind(Finder finder, MyAskQuestionActivity target, Object source) {
    return new MyAskQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
