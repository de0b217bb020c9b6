/*
 * Binds FollowUpDetailsActivity's RecyclerView to its field and sends clicks on the back and
 * commit views to the target's click method. unbind clears the field and both listeners, and
 * throws if the binding was already released.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpDetailsActivity_ViewBinding<T extends FollowUpDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131296347;

  private View view2131296348;

  public FollowUpDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
    target.act_floll_up_details_recycler = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_recycler, "field 'act_floll_up_details_recycler'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.act_floll_up_details_back, "method 'click'");
    view2131296347 = view;
    // Both listeners call the same click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_floll_up_details_commit_btn, "method 'click'");
    view2131296348 = view;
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

    target.act_floll_up_details_recycler = null;

    // Removing the listeners drops their hold on the target.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
