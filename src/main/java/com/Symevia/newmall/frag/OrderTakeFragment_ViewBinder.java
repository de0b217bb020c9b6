/*
 * Returns a new OrderTakeFragment_ViewBinding, which fills the fragment's bound views and clears
 * them on unbind.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderTakeFragment_ViewBinder implements ViewBinder<OrderTakeFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderTakeFragment target, Object source) {
    return new OrderTakeFragment_ViewBinding<>(target, finder, source);
  }
}
