/*
 * Hands Butter Knife a binding for the list footer holder; bind builds the object that fills its
 * progress bar and text fields.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayRecycleAdapter$FootHolder_ViewBinder implements ViewBinder<DisplayRecycleAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, DisplayRecycleAdapter.FootHolder target, Object source) {
    return new DisplayRecycleAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
