/*
 * Returns a new OrderAlllFragment_ViewBinding for the given fragment and source, which sets its
 * recycler and LoadingTip and serves as their Unbinder.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAlllFragment_ViewBinder implements ViewBinder<OrderAlllFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderAlllFragment target, Object source) {
    return new OrderAlllFragment_ViewBinding<>(target, finder, source);
  }
}
