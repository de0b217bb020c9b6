/*
 * Creates the ButterKnife binding for a PostBarPostAdapter NormalPostHolder: bind passes the
 * target, finder and source to a new NormalPostHolder_ViewBinding and returns that as the
 * Unbinder.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostBarPostAdapter$NormalPostHolder_ViewBinder implements ViewBinder<PostBarPostAdapter.NormalPostHolder> {
  @Override
  public Unbinder bind(Finder finder, PostBarPostAdapter.NormalPostHolder target, Object source) {
    return new PostBarPostAdapter$NormalPostHolder_ViewBinding<>(target, finder, source);
  }
}
