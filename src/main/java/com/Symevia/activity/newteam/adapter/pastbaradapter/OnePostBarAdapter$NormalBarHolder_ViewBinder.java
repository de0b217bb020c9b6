/*
 * Creates the ButterKnife binding for a NormalBarHolder: bind passes the target, finder and source
 * to a new NormalBarHolder_ViewBinding and returns it as the holder's Unbinder.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnePostBarAdapter$NormalBarHolder_ViewBinder implements ViewBinder<OnePostBarAdapter.NormalBarHolder> {
  @Override
  public Unbinder bind(Finder finder, OnePostBarAdapter.NormalBarHolder target, Object source) {
    return new OnePostBarAdapter$NormalBarHolder_ViewBinding<>(target, finder, source);
  }
}
