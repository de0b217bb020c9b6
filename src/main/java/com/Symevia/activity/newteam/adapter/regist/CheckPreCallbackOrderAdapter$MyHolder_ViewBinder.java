/*
 * Supplies ButterKnife's ViewBinder for MyHolder. bind only builds the matching ViewBinding, which
 * looks up the views and acts as the returned Unbinder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckPreCallbackOrderAdapter$MyHolder_ViewBinder implements ViewBinder<CheckPreCallbackOrderAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckPreCallbackOrderAdapter.MyHolder target, Object source) {
    return new CheckPreCallbackOrderAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
