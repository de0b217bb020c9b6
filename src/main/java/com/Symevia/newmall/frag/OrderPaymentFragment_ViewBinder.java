/*
 * Butter Knife entry for OrderPaymentFragment: bind builds the ViewBinding that fills its views
 * from source and returns it as the Unbinder.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPaymentFragment_ViewBinder implements ViewBinder<OrderPaymentFragment> {
  @Override public Unbinder bind(Finder finder, OrderPaymentFragment target, Object source) {
    return new OrderPaymentFragment_ViewBinding<>(target, finder, source);
  }
}
