/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout fields from source by id when
 * constructed, failing if either view is missing or has another type. unbind sets both fields back
 * to null and drops the target.
 */
package com.Symevia.newmall.frag.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentGoodFragment_ViewBinding<T extends CommentGoodFragment> implements Unbinder {
  protected T target;

  public CommentGoodFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.act_comment_list_recycle = finder.findRequiredViewAsType(source, R.id.act_comment_list_recycle, "field 'act_comment_list_recycle'", RecyclerView.class);
    target.act_comment_list_refresh = finder.findRequiredViewAsType(source, R.id.act_comment_list_refresh, "field 'act_comment_list_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_comment_list_recycle = null;
    target.act_comment_list_refresh = null;

    this.target = null;
  }
}
