/*
 * Finds the RadioGroup of a HeadHolder and stores it in the holder's field, throwing at bind time
 * if the id is missing or is not a RadioGroup. unbind clears the field, and a second unbind
 * throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RefreshRecycleAdapter$HeadHolder_ViewBinding<T extends RefreshRecycleAdapter.HeadHolder> implements Unbinder {
  protected T target;

  public RefreshRecycleAdapter$HeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_comment_list_head_rg = finder.findRequiredViewAsType(source, R.id.item_comment_list_head_rg, "field 'item_comment_list_head_rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_comment_list_head_rg = null;

    this.target = null;
  }
}
