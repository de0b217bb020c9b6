/*
 * Lets Butter Knife bind a forum row holder: bind creates the matching
 * ActDocForumRecyclerAdapter$DocForumHolder_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActDocForumRecyclerAdapter$DocForumHolder_ViewBinder implements ViewBinder<ActDocForumRecyclerAdapter.DocForumHolder> {
  @Override public Unbinder bind(Finder finder, ActDocForumRecyclerAdapter.DocForumHolder target, Object source) {
    return new ActDocForumRecyclerAdapter$DocForumHolder_ViewBinding<>(target, finder, source);
  }
}
