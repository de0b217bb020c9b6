/*
 * Gives ButterKnife a factory whose bind call builds a fresh binding for the footer holder's two
 * view fields.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a footer holder.
 */
public final class HotNewsAdapter$FootHolder_ViewBinder implements ViewBinder<HotNewsAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, HotNewsAdapter.FootHolder target, Object source) {
    // The fields are filled in the constructor, and unbind sets them to null.
    return new HotNewsAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
