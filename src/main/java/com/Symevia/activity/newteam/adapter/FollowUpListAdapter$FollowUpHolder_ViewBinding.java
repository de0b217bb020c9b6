/*
 * Finds the date, way and finish text views and the clickable root layout by id in the source,
 * then assigns them to the holder's fields. It keeps the holder so that unbind can null those four
 * fields and then drop the holder itself.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpListAdapter$FollowUpHolder_ViewBinding<T extends FollowUpListAdapter.FollowUpHolder> implements Unbinder {
  protected T target;

  public FollowUpListAdapter$FollowUpHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_follow_up_list_date = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_date, "field 'item_follow_up_list_date'", TextView.class);
    target.item_follow_up_list_way = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_way, "field 'item_follow_up_list_way'", TextView.class);
    target.item_follow_up_list_done = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_done, "field 'item_follow_up_list_done'", TextView.class);
    // The root layout is looked up as a LinearLayout, so the view with this id in the item layout
    // must be of that type, or the cast fails.
    target.itm_follow_up_list_root = finder.findRequiredViewAsType(source, R.id.itm_follow_up_list_root, "field 'itm_follow_up_list_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_follow_up_list_date = null;
    target.item_follow_up_list_way = null;
    target.item_follow_up_list_done = null;
    target.itm_follow_up_list_root = null;

    this.target = null;
  }
}
