/*
 * Hands Butter Knife a binding for the product item holder; bind builds the object that fills its
 * views and wires its click.
 */
package com.Symevia.activity.newmall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayRecycleAdapter$MyHolder_ViewBinder implements ViewBinder<DisplayRecycleAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, DisplayRecycleAdapter.MyHolder target, Object source) {
    return new DisplayRecycleAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
