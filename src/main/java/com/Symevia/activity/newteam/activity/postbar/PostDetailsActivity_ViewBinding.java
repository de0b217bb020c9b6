/*
 * Looks up the recycler and swipe-refresh views of a PostDetailsActivity, stores them in its
 * fields, and clears them again on unbind. The binding keeps the target so unbind can null the
 * same fields.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostDetailsActivity_ViewBinding<T extends PostDetailsActivity> implements Unbinder {
  protected T target;

  public PostDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required: the finder fails when the id is missing or the view has another type,
    // and names the field in its message.
    target.act_post_details_recycler = finder.findRequiredViewAsType(source, R.id.act_post_details_recycler, "field 'act_post_details_recycler'", RecyclerView.class);
    target.act_post_details_swipe = finder.findRequiredViewAsType(source, R.id.act_post_details_swipe, "field 'act_post_details_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_post_details_recycler = null;
    target.act_post_details_swipe = null;

    this.target = null;
  }
}
