/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id on construction and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.Symevia.activity.newmall.frag.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentAllFragment_ViewBinding<T extends CommentAllFragment> implements Unbinder {
    protected T target;

    public CommentAllFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type; the
        // quoted field name is used in that error.
        target.act_comment_list_recycle = finder.findRequiredViewAsType(source, R.id.act_comment_list_recycle, "field 'act_comment_list_recycle'", RecyclerView.class);
        target.act_comment_list_refresh = finder.findRequiredViewAsType(source, R.id.act_comment_list_refresh, "field 'act_comment_list_refresh'", SwipeRefreshLayout.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, the fragment's checks in closeRefresh keep late callbacks from
        // touching the views.
        target.act_comment_list_recycle = null;
        target.act_comment_list_refresh = null;

        this.target = null;
    }
}
