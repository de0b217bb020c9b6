/*
 * Butter Knife entry point for the self-check dialog: bind builds a
 * CheckSelfActivity$CheckDialog_ViewBinding that fills the dialog's fields from source and returns
 * it as the Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSelfActivity$CheckDialog_ViewBinder
  implements ViewBinder<CheckSelfActivity.CheckDialog>
{
  public Unbinder bind(Finder finder, CheckSelfActivity.CheckDialog target, Object source)
  {
    return new CheckSelfActivity$CheckDialog_ViewBinding<>(target, finder, source);
  }
}
