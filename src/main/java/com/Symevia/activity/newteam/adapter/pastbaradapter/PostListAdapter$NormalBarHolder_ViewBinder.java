/*
 * Gives the butterknife framework a way to create the forum-row holder's view binding, which fills
 * that holder's fields and attaches its click listeners.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostListAdapter$NormalBarHolder_ViewBinder implements ViewBinder<PostListAdapter.NormalBarHolder> {
  @Override
  public Unbinder bind(Finder finder, PostListAdapter.NormalBarHolder target, Object source) {
    return new PostListAdapter$NormalBarHolder_ViewBinding<>(target, finder, source);
  }
}
