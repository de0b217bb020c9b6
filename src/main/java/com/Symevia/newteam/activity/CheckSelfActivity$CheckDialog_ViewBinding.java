/*
 * Looks up the dialog's close icon and recycler by id in the source and assigns them to the
 * dialog's fields. findRequiredViewAsType is also given each field's name for its error message.
 * unbind clears both fields and the target reference.
 */
package com.Symevia.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckSelfActivity$CheckDialog_ViewBinding<T extends CheckSelfActivity.CheckDialog> implements Unbinder {
  protected T target;

  public CheckSelfActivity$CheckDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dialog_check_self_close_iv = finder.findRequiredViewAsType(source, R.id.dialog_check_self_close_iv, "field 'dialog_check_self_close_iv'", ImageView.class);
    target.dialog_check_self_recycler = finder.findRequiredViewAsType(source, R.id.dialog_check_self_recycler, "field 'dialog_check_self_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already null and throws, so bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_check_self_close_iv = null;
    target.dialog_check_self_recycler = null;

    this.target = null;
  }
}
