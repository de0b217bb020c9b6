/*
 * Binds PostCommentActivity's swipe layout, list and loading tip to views found by id in source,
 * routes the back image's clicks to click, and reverses all of it in unbind.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class PostCommentActivity_ViewBinding<T extends PostCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public PostCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: the quoted text names the field or method in the error raised
    // when a view is missing.
    target.act_post_comment_swipe = finder.findRequiredViewAsType(source, R.id.act_post_comment_swipe, "field 'act_post_comment_swipe'", SwipeRefreshLayout.class);
    target.act_post_comment_recycler = finder.findRequiredViewAsType(source, R.id.act_post_comment_recycler, "field 'act_post_comment_recycler'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view;
    view = finder.findRequiredView(source, R.id.act_postbar_comment_back_iv, "method 'click'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, the activity's delayed closeRefresh runnable finds a null
    // swipe field, which its null check allows for.
    target.act_post_comment_swipe = null;
    target.act_post_comment_recycler = null;
    target.frag_recycle_loadTip = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
