/*
 * Supplies the ButterKnife binder for the adapter's row holder: bind passes the holder, finder and
 * source to a new binding object and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class NewMyMessageAdapter$MyHolder_ViewBinder implements ViewBinder<NewMyMessageAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, NewMyMessageAdapter.MyHolder target, Object source) {
    return new NewMyMessageAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
