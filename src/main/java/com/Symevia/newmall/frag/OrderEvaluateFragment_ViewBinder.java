/*
 * Butter Knife entry for OrderEvaluateFragment: bind creates the ViewBinding that fills its views
 * from source and returns it as the Unbinder.
 */
package com.Symevia.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderEvaluateFragment_ViewBinder implements ViewBinder<OrderEvaluateFragment> {
  @Override public Unbinder bind(Finder finder, OrderEvaluateFragment target, Object source) {
    return new OrderEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
