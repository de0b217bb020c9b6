package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Keep the returned Unbinder; calling its unbind clears the fragment's view fields.
 */
public final class OrderEvaluateFragment_ViewBinder implements ViewBinder<OrderEvaluateFragment> {
  @Override public Unbinder bind(Finder finder, OrderEvaluateFragment target, Object source) {
    return new OrderEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
