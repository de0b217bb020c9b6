/*
 * Creates the view binding for a SelectFrombbsTopicAdapter.MyHolder and returns the Unbinder that
 * later clears its fields and click listeners.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFrombbsTopicAdapter$MyHolder_ViewBinder implements ViewBinder<SelectFrombbsTopicAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectFrombbsTopicAdapter.MyHolder target, Object source) {
    return new SelectFrombbsTopicAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
