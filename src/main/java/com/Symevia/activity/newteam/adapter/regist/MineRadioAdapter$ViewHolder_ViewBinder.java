/*
 * Gives ButterKnife a factory for MineRadioAdapter.ViewHolder: bind builds the binding that fills
 * the holder's view fields and returns it as the Unbinder that later clears them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineRadioAdapter$ViewHolder_ViewBinder implements ViewBinder<MineRadioAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MineRadioAdapter.ViewHolder target, Object source) {
    return new MineRadioAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
