/*
 * Lets Butter Knife bind OrderSendFragment by returning a new OrderSendFragment_ViewBinding, which
 * finds the views and later acts as the Unbinder.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSendFragment_ViewBinder implements ViewBinder<OrderSendFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderSendFragment target, Object source) {
    return new OrderSendFragment_ViewBinding<>(target, finder, source);
  }

  
}
