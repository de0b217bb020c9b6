/*
 * Connects CommentAllFragment's refresh layout and recycler view fields to views found by id, and
 * clears them again on unbind. findRequiredViewAsType fails when either id is missing or the view
 * has the wrong type, so the fragment never gets a null view at bind time. Once unbind has run,
 * closeRefresh sees null and returns early.
 */
package com.Symevia.newmall.frag.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentAllFragment_ViewBinding<T extends CommentAllFragment> implements Unbinder {
  protected T target;

  public CommentAllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.act_comment_list_recycle = finder.findRequiredViewAsType(source, R.id.act_comment_list_recycle, "field 'act_comment_list_recycle'", RecyclerView.class);
    target.act_comment_list_refresh = finder.findRequiredViewAsType(source, R.id.act_comment_list_refresh, "field 'act_comment_list_refresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once. A second call throws, because target has already been set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_comment_list_recycle = null;
    target.act_comment_list_refresh = null;

    this.target = null;
  }
}
