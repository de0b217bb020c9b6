/*
 * Connects a FollowUpHolder to its layout. The constructor fills the two TextView fields and
 * routes taps on the row root to click, and unbind later clears them.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpDetailAdapter$FollowUpHolder_ViewBinding<T extends FollowUpDetailAdapter.FollowUpHolder> implements Unbinder {
  protected T target;

  private View view2131297346;

  public FollowUpDetailAdapter$FollowUpHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_follow_info = finder.findRequiredViewAsType(source, R.id.item_follow_info, "field 'item_follow_info'", TextView.class);
    target.item_follow_checkinfo = finder.findRequiredViewAsType(source, R.id.item_follow_checkinfo, "field 'item_follow_checkinfo'", TextView.class);
    // The root view is kept in a field only so unbind can remove its listener; the holder itself
    // never gets a reference to it.
    view2131297346 = finder.findRequiredView(source, R.id.item_follow_info_root, "method 'click'");
    view2131297346.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_follow_info = null;
    target.item_follow_checkinfo = null;

    view2131297346.setOnClickListener(null);
    view2131297346 = null;

    this.target = null;
  }
}
