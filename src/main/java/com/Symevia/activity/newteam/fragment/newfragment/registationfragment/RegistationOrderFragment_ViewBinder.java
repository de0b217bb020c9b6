/*
 * Butter Knife view binder for RegistationOrderFragment: bind builds a
 * RegistationOrderFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistationOrderFragment_ViewBinder implements ViewBinder<RegistationOrderFragment> {
  @Override public Unbinder bind(Finder finder, RegistationOrderFragment target, Object source) {
    return new RegistationOrderFragment_ViewBinding<>(target, finder, source);
  }
}
