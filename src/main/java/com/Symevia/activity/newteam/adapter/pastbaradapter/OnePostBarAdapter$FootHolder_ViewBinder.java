/*
 * Creates the ButterKnife binding for a FootHolder: bind hands the target, finder and source to a
 * new FootHolder_ViewBinding and returns it as the holder's Unbinder.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnePostBarAdapter$FootHolder_ViewBinder implements ViewBinder<OnePostBarAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, OnePostBarAdapter.FootHolder target, Object source) {
    return new OnePostBarAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
