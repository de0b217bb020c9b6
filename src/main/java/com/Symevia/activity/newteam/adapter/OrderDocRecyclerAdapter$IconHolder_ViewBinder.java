/*
 * Implements ButterKnife's ViewBinder for the order-doc row holder. bind passes the finder, holder
 * and source object to a new binding object and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDocRecyclerAdapter$IconHolder_ViewBinder
  implements ViewBinder<OrderDocRecyclerAdapter.IconHolder>
{
  public Unbinder bind(Finder paramFinder, OrderDocRecyclerAdapter.IconHolder paramIconHolder, Object paramObject)
  {
    return new OrderDocRecyclerAdapter$IconHolder_ViewBinding<>(paramIconHolder, paramFinder, paramObject);
  }
}
