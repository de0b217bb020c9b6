/*
 * Hands the message-list footer holder, finder and source view to a new binding and returns that
 * binding as the holder's Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrtherMessageAdapter$FootHolder_ViewBinder implements ViewBinder<MyOrtherMessageAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrtherMessageAdapter.FootHolder target, Object source) {
    return new MyOrtherMessageAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
