/*
 * Entry point that ButterKnife uses to bind a MyCollectionsInteractAdapter.MyHolder: bind creates
 * a MyHolder_ViewBinding that sets the four text views and the click listener, and returns it as
 * the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionsInteractAdapter$MyHolder_ViewBinder implements ViewBinder<MyCollectionsInteractAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionsInteractAdapter.MyHolder target, Object source) {
    return new MyCollectionsInteractAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
