/*
 * Butter Knife view binder for CheckCallOrderFragment: bind builds a
 * CheckCallOrderFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCallOrderFragment_ViewBinder implements ViewBinder<CheckCallOrderFragment> {
  @Override public Unbinder bind(Finder finder, CheckCallOrderFragment target, Object source) {
    return new CheckCallOrderFragment_ViewBinding<>(target, finder, source);
  }
}
