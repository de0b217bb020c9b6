/*
 * Gives the butterknife framework a way to create the footer holder's view binding, which looks up
 * that holder's views in the given source.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostListAdapter$FootHolder_ViewBinder implements ViewBinder<PostListAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, PostListAdapter.FootHolder target, Object source) {
    return new PostListAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
