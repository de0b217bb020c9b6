/*
 * Lets Butter Knife bind the list footer holder by returning a new
 * ActDocForumRecyclerAdapter$FootHolder_ViewBinding as its Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActDocForumRecyclerAdapter$FootHolder_ViewBinder implements ViewBinder<ActDocForumRecyclerAdapter.FootHolder> {
  @Override public Unbinder bind(Finder finder, ActDocForumRecyclerAdapter.FootHolder target, Object source) {
    return new ActDocForumRecyclerAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
