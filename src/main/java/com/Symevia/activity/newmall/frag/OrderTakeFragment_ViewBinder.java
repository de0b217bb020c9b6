/*
 * Lets Butter Knife bind OrderTakeFragment by returning a new OrderTakeFragment_ViewBinding, which
 * looks up the views and later serves as the Unbinder.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderTakeFragment_ViewBinder implements ViewBinder<OrderTakeFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderTakeFragment target, Object source) {
    return new OrderTakeFragment_ViewBinding<>(target, finder, source);
  }

  
}
