/*
 * Hands a FootHolder to a new RespondToOriginalAdapter$FootHolder_ViewBinding, which does the
 * actual view lookups and is returned as the Unbinder used to release them later.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RespondToOriginalAdapter$FootHolder_ViewBinder implements ViewBinder<RespondToOriginalAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, RespondToOriginalAdapter.FootHolder target, Object source) {
    return new RespondToOriginalAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
