/*
 * Gives ButterKnife a factory whose bind call builds a fresh binding for the content holder's six
 * view fields.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a content holder.
 */
public final class HotNewsAdapter$MyHolder_ViewBinder implements ViewBinder<HotNewsAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, HotNewsAdapter.MyHolder target, Object source) {
    // Each call makes a new binding, so each holder gets its own Unbinder.
    return new HotNewsAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
