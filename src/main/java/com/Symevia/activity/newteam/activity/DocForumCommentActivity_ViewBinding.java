/*
 * Connects DocForumCommentActivity to its layout. The constructor finds the swipe and recycler
 * views by ID, stores them in the activity's fields and sends taps on the back image to click.
 * unbind clears the fields and the listener.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DocForumCommentActivity_ViewBinding<T extends DocForumCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DocForumCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the ID is missing or the view is of another type.
    target.act_post_comment_swipe = finder.findRequiredViewAsType(source, R.id.act_post_comment_swipe, "field 'act_post_comment_swipe'", SwipeRefreshLayout.class);
    target.act_post_comment_recycler = finder.findRequiredViewAsType(source, R.id.act_post_comment_recycler, "field 'act_post_comment_recycler'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.act_postbar_comment_back_iv, "method 'click'");
    backView = view;
    // The debouncing listener filters rapid repeat taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_post_comment_swipe = null;
    target.act_post_comment_recycler = null;

    // Removing the listener stops taps from calling click after unbind.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
