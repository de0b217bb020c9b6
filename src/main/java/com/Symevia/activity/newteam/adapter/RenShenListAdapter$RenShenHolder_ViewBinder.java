/*
 * Connects RenShenHolder to ButterKnife's Finder-based binding: bind builds a
 * RenShenHolder_ViewBinding that fills the holder's view fields and is returned as the Unbinder
 * that later releases them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RenShenListAdapter$RenShenHolder_ViewBinder implements ViewBinder<RenShenListAdapter.RenShenHolder> {
  @Override
  public Unbinder bind(Finder finder, RenShenListAdapter.RenShenHolder target, Object source) {
    return new RenShenListAdapter$RenShenHolder_ViewBinding<>(target, finder, source);
  }
}
