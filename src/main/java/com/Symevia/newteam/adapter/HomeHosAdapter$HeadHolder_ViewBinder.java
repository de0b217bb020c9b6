/*
 * Binds a HeadHolder by returning a HomeHosAdapter$HeadHolder_ViewBinding, whose unbind later
 * detaches the header's click listener.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHosAdapter$HeadHolder_ViewBinder implements ViewBinder<HomeHosAdapter.HeadHolder> {
  @Override public Unbinder bind(Finder finder, HomeHosAdapter.HeadHolder target, Object source) {
    return new HomeHosAdapter$HeadHolder_ViewBinding<>(target, finder, source);
  }
}
