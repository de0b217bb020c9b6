/*
 * Binds DocForumCommentActivity's views. The constructor looks up the swipe layout, recycler view
 * and load tip by id, stores them in the activity's fields, and routes clicks on the back image to
 * the activity's click method. unbind undoes all of this exactly once, clearing the fields and
 * removing the click listener.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class DocForumCommentActivity_ViewBinding<T extends DocForumCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DocForumCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids throws instead of leaving a
    // field null.
    target.act_post_comment_swipe = finder.findRequiredViewAsType(source, R.id.act_post_comment_swipe, "field 'act_post_comment_swipe'", SwipeRefreshLayout.class);
    target.act_post_comment_recycler = finder.findRequiredViewAsType(source, R.id.act_post_comment_recycler, "field 'act_post_comment_recycler'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view = finder.findRequiredView(source, R.id.act_postbar_comment_back_iv, "method 'click'");
    backView = view;
    // The debouncing listener drops a repeat click that fires before the previous one has been
    // handled, so finish is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_post_comment_swipe = null;
    target.act_post_comment_recycler = null;
    target.frag_recycle_loadTip = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
