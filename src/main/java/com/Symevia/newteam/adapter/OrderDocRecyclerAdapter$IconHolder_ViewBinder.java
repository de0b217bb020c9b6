/*
 * Creates the IconHolder binding. The returned object is the Unbinder that later releases the
 * holder's views and click listener.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDocRecyclerAdapter$IconHolder_ViewBinder implements ViewBinder<OrderDocRecyclerAdapter.IconHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderDocRecyclerAdapter.IconHolder target, Object source) {
    return new OrderDocRecyclerAdapter$IconHolder_ViewBinding<>(target, finder, source);
  }
}
