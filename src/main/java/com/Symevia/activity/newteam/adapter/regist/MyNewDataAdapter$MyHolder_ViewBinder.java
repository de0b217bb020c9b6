/*
 * Gives ButterKnife a factory for MyNewDataAdapter.MyHolder whose bind returns the binding that
 * sets up the holder's views and click handling.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNewDataAdapter$MyHolder_ViewBinder implements ViewBinder<MyNewDataAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyNewDataAdapter.MyHolder target, Object source) {
    return new MyNewDataAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
