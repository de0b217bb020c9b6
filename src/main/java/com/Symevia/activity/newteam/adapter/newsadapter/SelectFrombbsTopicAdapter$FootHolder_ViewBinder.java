/*
 * Supplies the ButterKnife binder for the footer holder: each bind call returns a new binding that
 * fills, and on unbind clears, the holder's progress bar and text fields.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the binding that fills FootHolder's view fields from source.
 */
public final class SelectFrombbsTopicAdapter$FootHolder_ViewBinder implements ViewBinder<SelectFrombbsTopicAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectFrombbsTopicAdapter.FootHolder target, Object source) {
    // Each call makes its own binding, so unbinding one holder leaves the others bound.
    return new SelectFrombbsTopicAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
