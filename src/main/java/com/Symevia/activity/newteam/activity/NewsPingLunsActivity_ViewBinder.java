/*
 * bind returns a new NewsPingLunsActivity_ViewBinding for the given target, which does the view
 * lookups and sets up the listener.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPingLunsActivity_ViewBinder implements ViewBinder<NewsPingLunsActivity> {
  @Override public Unbinder bind(Finder finder, NewsPingLunsActivity target, Object source) {
    return new NewsPingLunsActivity_ViewBinding<>(target, finder, source);
  }
}
