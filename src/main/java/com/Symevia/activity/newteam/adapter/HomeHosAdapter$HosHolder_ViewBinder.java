/*
 * Hands ButterKnife the binder for HomeHosAdapter.HosHolder. bind returns a HosHolder_ViewBinding
 * that fills its fields and click.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHosAdapter$HosHolder_ViewBinder implements ViewBinder<HomeHosAdapter.HosHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeHosAdapter.HosHolder target, Object source) {
    return new HomeHosAdapter$HosHolder_ViewBinding<>(target, finder, source);
  }
}
