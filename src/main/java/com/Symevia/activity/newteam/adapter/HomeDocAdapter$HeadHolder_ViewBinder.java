/*
 * Hands ButterKnife the binder for HomeDocAdapter.HeadHolder. bind returns a
 * HeadHolder_ViewBinding that wires the header's view and click.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDocAdapter$HeadHolder_ViewBinder implements ViewBinder<HomeDocAdapter.HeadHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeDocAdapter.HeadHolder target, Object source) {
    return new HomeDocAdapter$HeadHolder_ViewBinding<>(target, finder, source);
  }
}
