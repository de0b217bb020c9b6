/*
 * Supplies the binding for a pregnancy list row holder: bind constructs the ViewBinding below,
 * which finds its three text views and root click.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RenShenListAdapter$RenShenHolder_ViewBinder
  implements ViewBinder<RenShenListAdapter.RenShenHolder> {
  @Override
  public Unbinder bind(Finder finder, RenShenListAdapter.RenShenHolder target, Object source) {
    return new RenShenListAdapter$RenShenHolder_ViewBinding<>(target, finder, source);
  }
}
