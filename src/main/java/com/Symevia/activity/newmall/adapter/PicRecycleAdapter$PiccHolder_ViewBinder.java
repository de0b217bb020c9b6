/*
 * Factory for a PiccHolder binding: bind passes the holder, finder and source view to a new
 * binding and returns it as the Unbinder.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicRecycleAdapter$PiccHolder_ViewBinder
    implements ViewBinder<PicRecycleAdapter.PiccHolder> {
  @Override
  public Unbinder bind(Finder finder, PicRecycleAdapter.PiccHolder target, Object source) {
    return new PicRecycleAdapter$PiccHolder_ViewBinding<>(target, finder, source);
  }
}
