/*
 * bind hands the target, finder and source to a new NewsWebActivity_ViewBinding and returns it as
 * that activity's Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsWebActivity_ViewBinder implements ViewBinder<NewsWebActivity> {
  @Override public Unbinder bind(Finder finder, NewsWebActivity target, Object source) {
    return new NewsWebActivity_ViewBinding<>(target, finder, source);
  }
}
