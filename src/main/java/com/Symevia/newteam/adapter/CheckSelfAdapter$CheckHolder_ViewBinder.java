/*
 * Returns a CheckSelfAdapter$CheckHolder_ViewBinding, which attaches a body-place row holder's
 * views and click handler and later undoes both.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfAdapter$CheckHolder_ViewBinder
        implements ViewBinder<CheckSelfAdapter.CheckHolder> {
  @Override public Unbinder bind(final Finder finder, final CheckSelfAdapter.CheckHolder target, Object source) {
    return new CheckSelfAdapter$CheckHolder_ViewBinding<>(target, finder, source);
  }
}
