/*
 * Butter Knife entry point for NewsFragment: bind creates a NewsFragment_ViewBinding, which fills
 * the view fields and is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsFragment_ViewBinder implements ViewBinder<NewsFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsFragment target, Object source) {
    return new NewsFragment_ViewBinding<>(target, finder, source);
  }
}
