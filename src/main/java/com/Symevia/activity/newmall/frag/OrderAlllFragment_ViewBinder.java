package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Keep the returned Unbinder; its unbind clears the fragment's view fields.
 */
public final class OrderAlllFragment_ViewBinder implements ViewBinder<OrderAlllFragment> {
  @Override public Unbinder bind(Finder finder, OrderAlllFragment target, Object source) {
    return new OrderAlllFragment_ViewBinding<>(target, finder, source);
  }
}
