/*
 * ButterKnife factory for PicAddHolder: it creates the ViewBinding that wires the add image and
 * its click handler, and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickAskPicsAdapter$PicAddHolder_ViewBinder implements ViewBinder<QuickAskPicsAdapter.PicAddHolder> {

  @Override public Unbinder bind(Finder finder, QuickAskPicsAdapter.PicAddHolder target, Object source) {
    return new QuickAskPicsAdapter$PicAddHolder_ViewBinding<>(target, finder, source);
  }
}
