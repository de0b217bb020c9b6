/*
 * Finds the label and answer text views by id in the source and stores them in the holder's
 * fields. It keeps the holder so that unbind can clear those fields later.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding<T extends FollowUpDetailCheckAdapter.FollowUpHolder> implements Unbinder {
  protected T target;

  public FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the inflated row, so the item layout
    // must contain both ids.
    target.item_follow_info = finder.findRequiredViewAsType(source, R.id.item_follow_info, "field 'item_follow_info'", TextView.class);
    target.item_follow_checkinfo = finder.findRequiredViewAsType(source, R.id.item_follow_checkinfo, "field 'item_follow_checkinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_follow_info = null;
    target.item_follow_checkinfo = null;

    this.target = null;
  }
}
