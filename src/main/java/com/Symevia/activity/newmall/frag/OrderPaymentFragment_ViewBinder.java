package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Keep the returned Unbinder; its unbind clears the fragment's view fields.
 */
public final class OrderPaymentFragment_ViewBinder implements ViewBinder<OrderPaymentFragment> {
  @Override public Unbinder bind(Finder finder, OrderPaymentFragment target, Object source) {
    return new OrderPaymentFragment_ViewBinding<>(target, finder, source);
  }
}
