/*
 * Creates the view binding for a HomeHolder by passing target, finder and source to
 * HomeRecyclerAdapter$HomeHolder_ViewBinding and returning it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecyclerAdapter$HomeHolder_ViewBinder implements ViewBinder<HomeRecyclerAdapter.HomeHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecyclerAdapter.HomeHolder target, Object source) {
    return new HomeRecyclerAdapter$HomeHolder_ViewBinding<>(target, finder, source);
  }
}
