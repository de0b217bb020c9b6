/*
 * Looks up the three views named by the fragment's BindView fields in the given source and assigns
 * them, failing when any one is missing or has another type. unbind sets those fields to null
 * again.
 */
package com.Symevia.activity.newmall.frag.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class PopularityFragment_ViewBinding<T extends PopularityFragment> implements Unbinder{
    protected T target;

    public PopularityFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
        target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
        target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, the null check in the fragment's delayed closeRefresh runnable
        // keeps a late callback away from the swipe layout.
        target.mall_display_recycle = null;
        target.mall_display_swipe = null;
        target.frag_recycle_loadTip = null;

        this.target = null;
    }
}
