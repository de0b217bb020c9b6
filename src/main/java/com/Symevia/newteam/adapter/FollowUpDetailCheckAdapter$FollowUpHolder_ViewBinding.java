/*
 * Looks up the follow-up row's two text views by id on construction and stores them in the holder,
 * then clears both on unbind.
 */
package com.Symevia.newteam.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding<T extends FollowUpDetailCheckAdapter.FollowUpHolder> implements Unbinder {
  protected T target;

  public FollowUpDetailCheckAdapter$FollowUpHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails immediately if the layout lacks either id or holds something other than a TextView
    // there.
    target.item_follow_info = finder.findRequiredViewAsType(source, R.id.item_follow_info, "field 'item_follow_info'", TextView.class);
    target.item_follow_checkinfo = finder.findRequiredViewAsType(source, R.id.item_follow_checkinfo, "field 'item_follow_checkinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_follow_info = null;
    target.item_follow_checkinfo = null;

    this.target = null;
  }
}
