/*
 * Butter Knife entry for OrderSendFragment: bind creates the ViewBinding that fills its views and
 * returns it as the Unbinder.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSendFragment_ViewBinder implements ViewBinder<OrderSendFragment> {
  @Override public Unbinder bind(Finder finder, OrderSendFragment target, Object source) {
    return new OrderSendFragment_ViewBinding<>(target, finder, source);
  }
}
