/*
 * Factory that ButterKnife calls to bind a ChooseResultActivity: bind passes the finder, activity
 * and view source to a new ChooseResultActivity_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseResultActivity_ViewBinder implements ViewBinder<ChooseResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseResultActivity target, Object source) {
    return new ChooseResultActivity_ViewBinding<>(target, finder, source);
  }
}
