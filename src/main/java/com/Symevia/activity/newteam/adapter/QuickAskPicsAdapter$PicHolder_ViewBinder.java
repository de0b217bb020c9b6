/*
 * ButterKnife factory for PicHolder: it creates the ViewBinding that wires the thumbnail and the
 * remove icon, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskPicsAdapter$PicHolder_ViewBinder implements ViewBinder<QuickAskPicsAdapter.PicHolder> {

  @Override public Unbinder bind(Finder finder, QuickAskPicsAdapter.PicHolder target, Object source) {
    return new QuickAskPicsAdapter$PicHolder_ViewBinding<>(target, finder, source);
  }
}
