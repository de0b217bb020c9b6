/*
 * Gives ButterKnife a factory for PreCallBackDataAdapter.MyHolder whose bind returns the binding
 * that fills and later clears its image view field.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreCallBackDataAdapter$MyHolder_ViewBinder implements ViewBinder<PreCallBackDataAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PreCallBackDataAdapter.MyHolder target, Object source) {
    return new PreCallBackDataAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
