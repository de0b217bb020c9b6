/*
 * Creates a NormalBarHolder binding from the holder, finder and source, and returns it as the
 * Unbinder that later clears the holder's fields.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostBarRecyclerAdapter$NormalBarHolder_ViewBinder implements ViewBinder<PostBarRecyclerAdapter.NormalBarHolder> {
  @Override
  public Unbinder bind(Finder finder, PostBarRecyclerAdapter.NormalBarHolder target, Object source) {
    return new PostBarRecyclerAdapter$NormalBarHolder_ViewBinding<>(target, finder, source);
  }
}
