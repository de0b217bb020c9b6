package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PremaritalResultActivity_ViewBinder implements ViewBinder<PremaritalResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PremaritalResultActivity target, Object source) {
    // Creates the binding for PremaritalResultActivity; the returned Unbinder can be unbound only
    // once.
    return new PremaritalResultActivity_ViewBinding<>(target, finder, source);
  }
}
