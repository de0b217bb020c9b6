/*
 * Looks up the recycler view for a FollowListActivity and routes back-button clicks to its click
 * method. unbind reverses both steps and detaches the listener.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowListActivity_ViewBinding<T extends FollowListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296350;

  @UiThread
  public FollowListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView variants fail if the id is absent, rather than leaving the field null.
    target.act_floll_up_list_recycler = finder.findRequiredViewAsType(source, R.id.act_floll_up_list_recycler, "field 'act_floll_up_list_recycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.act_floll_up_list_back, "method 'click'");
    view2131296350 = view;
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_floll_up_list_recycler = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    this.target = null;
  }
}
