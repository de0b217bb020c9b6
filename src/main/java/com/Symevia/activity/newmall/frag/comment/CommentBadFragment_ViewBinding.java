/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id on construction and stores them
 * in its fields; unbind nulls those fields again.
 */
package com.Symevia.activity.newmall.frag.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentBadFragment_ViewBinding<T extends CommentBadFragment> implements Unbinder {
    protected T target;

    public CommentBadFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted field name goes into that error.
        target.act_comment_list_recycle = finder.findRequiredViewAsType(source, R.id.act_comment_list_recycle, "field 'act_comment_list_recycle'", RecyclerView.class);
        target.act_comment_list_refresh = finder.findRequiredViewAsType(source, R.id.act_comment_list_refresh, "field 'act_comment_list_refresh'", SwipeRefreshLayout.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call clears target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are null, closeRefresh's null checks keep delayed callbacks from using the
        // views.
        target.act_comment_list_recycle = null;
        target.act_comment_list_refresh = null;

        this.target = null;
    }
}
