/*
 * Plugs ChoosePeopleActivity into ButterKnife's ViewBinder interface: each bind call returns a new
 * ChoosePeopleActivity_ViewBinding that performs the binding.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePeopleActivity_ViewBinder implements ViewBinder<ChoosePeopleActivity> {
  @Override
  public Unbinder bind(Finder finder, ChoosePeopleActivity target, Object source) {
    return new ChoosePeopleActivity_ViewBinding<>(target, finder, source);
  }
}
