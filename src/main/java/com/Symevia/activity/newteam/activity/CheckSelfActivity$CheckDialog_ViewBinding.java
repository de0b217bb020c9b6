/*
 * Looks up the dialog's close icon and symptom grid in source by id and stores them on the target
 * dialog, and unbind later sets both fields to null. findRequiredViewAsType throws an exception
 * naming the field when a view is missing or has the wrong type.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckSelfActivity$CheckDialog_ViewBinding<T extends CheckSelfActivity.CheckDialog>
  implements Unbinder
{
  protected T target;

  public CheckSelfActivity$CheckDialog_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.dialog_check_self_close_iv = ((ImageView)finder.findRequiredViewAsType(source, R.id.dialog_check_self_close_iv, "field 'dialog_check_self_close_iv'", ImageView.class));
    target.dialog_check_self_recycler = ((RecyclerView)finder.findRequiredViewAsType(source, R.id.dialog_check_self_recycler, "field 'dialog_check_self_recycler'", RecyclerView.class));
  }

  public void unbind()
  {
    CheckSelfActivity.CheckDialog target = (CheckSelfActivity.CheckDialog)this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.dialog_check_self_close_iv = null;
    target.dialog_check_self_recycler = null;
    this.target = null;
  }
}
