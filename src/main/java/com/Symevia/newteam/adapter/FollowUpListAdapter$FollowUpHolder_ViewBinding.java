/*
 * Finds the follow-up row's three TextViews in the source, stores them on the holder, and sends
 * debounced clicks on the row root to the holder's click method. unbind nulls those fields,
 * detaches the listener and clears target. It can run only once, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpListAdapter$FollowUpHolder_ViewBinding<T extends FollowUpListAdapter.FollowUpHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the root view that got the listener, so unbind can detach the listener from that same
   * view.
   */
  private View view2131625681;

  public FollowUpListAdapter$FollowUpHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the row
    // layout must hold all three ids.
    target.item_follow_up_list_date = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_date, "field 'item_follow_up_list_date'", TextView.class);
    target.item_follow_up_list_way = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_way, "field 'item_follow_up_list_way'", TextView.class);
    target.item_follow_up_list_done = finder.findRequiredViewAsType(source, R.id.item_follow_up_list_done, "field 'item_follow_up_list_done'", TextView.class);
    View view = finder.findRequiredView(source, R.id.itm_follow_up_list_root, "method 'click'");
    view2131625681 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap starts a
    // single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_follow_up_list_date = null;
    target.item_follow_up_list_way = null;
    target.item_follow_up_list_done = null;

    view2131625681.setOnClickListener(null);
    view2131625681 = null;

    this.target = null;
  }
}
