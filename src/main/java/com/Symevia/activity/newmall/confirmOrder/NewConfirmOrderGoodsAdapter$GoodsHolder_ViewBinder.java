/*
 * Lets ButterKnife attach the goods row holder's views: bind returns a new binding object that
 * looks the views up now and releases them later through unbind.
 */
package com.Symevia.activity.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinder
  implements ViewBinder<NewConfirmOrderGoodsAdapter.GoodsHolder>
{
  @Override
  public Unbinder bind(Finder finder, NewConfirmOrderGoodsAdapter.GoodsHolder holder, Object source)
  {
    return new NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<>(holder, finder, source);
  }
}
