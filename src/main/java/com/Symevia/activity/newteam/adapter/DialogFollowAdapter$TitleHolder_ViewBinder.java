/*
 * Links ButterKnife's binding step to the follow-up option row holder by creating the binding that
 * fills its views and later releases them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogFollowAdapter$TitleHolder_ViewBinder
  implements ViewBinder<DialogFollowAdapter.TitleHolder>
{
  @Override
  public Unbinder bind(Finder finder, DialogFollowAdapter.TitleHolder target, Object source)
  {
    return new DialogFollowAdapter$TitleHolder_ViewBinding<>(target, finder, source);
  }
}
