/*
 * Binds a HosHolder by returning a HomeHosAdapter$HosHolder_ViewBinding that fills its views and
 * wires its row click.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHosAdapter$HosHolder_ViewBinder implements ViewBinder<HomeHosAdapter.HosHolder> {
  @Override public Unbinder bind(Finder finder, HomeHosAdapter.HosHolder target, Object source) {
    return new HomeHosAdapter$HosHolder_ViewBinding<>(target, finder, source);
  }
}
