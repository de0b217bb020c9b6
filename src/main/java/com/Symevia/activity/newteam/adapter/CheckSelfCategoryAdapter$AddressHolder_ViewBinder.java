/*
 * Connects ButterKnife's binding step to the address row holder: bind passes the finder, holder
 * and view source to a new binding, whose Unbinder later releases them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfCategoryAdapter$AddressHolder_ViewBinder
  implements ViewBinder<CheckSelfCategoryAdapter.AddressHolder>
{
  @Override
  public Unbinder bind(Finder finder, CheckSelfCategoryAdapter.AddressHolder target, Object source)
  {
    return new CheckSelfCategoryAdapter$AddressHolder_ViewBinding<>(target, finder, source);
  }
}
