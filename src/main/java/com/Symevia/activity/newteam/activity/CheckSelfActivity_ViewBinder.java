/*
 * Butter Knife entry point for CheckSelfActivity; bind returns a new
 * CheckSelfActivity_ViewBinding, which also serves as its Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfActivity_ViewBinder
  implements ViewBinder<CheckSelfActivity>
{
  public Unbinder bind(Finder finder, CheckSelfActivity target, Object source)
  {
    return new CheckSelfActivity_ViewBinding<>(target, finder, source);
  }
}
