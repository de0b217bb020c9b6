/*
 * Butter Knife entry point for CheckSelfCategoryActivity: bind wraps the target and source in a
 * CheckSelfCategoryActivity_ViewBinding and returns it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfCategoryActivity_ViewBinder
  implements ViewBinder<CheckSelfCategoryActivity>
{
  public Unbinder bind(Finder finder, CheckSelfCategoryActivity target, Object source)
  {
    return new CheckSelfCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
