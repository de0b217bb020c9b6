/*
 * Butter Knife entry point: given a RespondToOriginalFragment and its view source, it creates the
 * binding that fills the fragment's @BindView fields.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RespondToOriginalFragment_ViewBinder implements ViewBinder<RespondToOriginalFragment> {
  @Override public Unbinder bind(Finder finder, RespondToOriginalFragment target, Object source) {
    return new RespondToOriginalFragment_ViewBinding<>(target, finder, source);
  }
}
