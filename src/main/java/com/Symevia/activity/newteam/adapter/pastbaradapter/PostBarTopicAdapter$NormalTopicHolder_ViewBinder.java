/*
 * Creates a NormalTopicHolder binding from the holder, finder and source, and returns it as the
 * Unbinder that later clears its fields and click listener.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostBarTopicAdapter$NormalTopicHolder_ViewBinder implements ViewBinder<PostBarTopicAdapter.NormalTopicHolder> {
  @Override
  public Unbinder bind(Finder finder, PostBarTopicAdapter.NormalTopicHolder target, Object source) {
    return new PostBarTopicAdapter$NormalTopicHolder_ViewBinding<>(target, finder, source);
  }
}
