/*
 * Butter Knife entry point: given a SelectFrombbsTopicFragment and its view source, it creates the
 * binding that fills the fragment's @BindView fields.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFrombbsTopicFragment_ViewBinder implements ViewBinder<SelectFrombbsTopicFragment> {
  @Override public Unbinder bind(Finder finder, SelectFrombbsTopicFragment target, Object source) {
    return new SelectFrombbsTopicFragment_ViewBinding<>(target, finder, source);
  }
}
