/*
 * Gives each footer bind a new binding object, which fills the holder's progress bar and text
 * fields.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding that fills the footer holder's view fields.
 */
public final class PostBarRecyclerAdapter$FootHolder_ViewBinder implements ViewBinder<PostBarRecyclerAdapter.FootHolder> {
  /**
   * Reached through ButterKnife.bind in the footer holder's constructor, with the item view as the
   * source.
   */
  @Override
  public Unbinder bind(Finder finder, PostBarRecyclerAdapter.FootHolder target, Object source) {
    // Calling unbind twice on the returned object throws.
    return new PostBarRecyclerAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
