/*
 * Hands ButterKnife the binder for HomeDocAdapter.DocHolder. bind builds a DocHolder_ViewBinding
 * that wires the holder's views and its click, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDocAdapter$DocHolder_ViewBinder implements ViewBinder<HomeDocAdapter.DocHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeDocAdapter.DocHolder target, Object source) {
    return new HomeDocAdapter$DocHolder_ViewBinding<>(target, finder, source);
  }
}
