/*
 * Hands a MyHolder to a new RespondToOriginalAdapter$MyHolder_ViewBinding, which finds its seven
 * views, wires two click targets and is returned as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RespondToOriginalAdapter$MyHolder_ViewBinder implements ViewBinder<RespondToOriginalAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, RespondToOriginalAdapter.MyHolder target, Object source) {
    return new RespondToOriginalAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
