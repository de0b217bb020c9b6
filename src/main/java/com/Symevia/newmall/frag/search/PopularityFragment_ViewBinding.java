/*
 * Fills PopularityFragment's three view fields from views that ButterKnife's Finder looks up in
 * the source, and clears them again on unbind.
 */
package com.Symevia.newmall.frag.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class PopularityFragment_ViewBinding<T extends PopularityFragment> implements Unbinder {
  protected T target;

  public PopularityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has the wrong type, so the
    // layout must contain all three.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;
    target.frag_recycle_loadTip = null;

    // Clearing target last makes a second unbind throw; the fragment's delayed null checks depend
    // on the fields being null afterwards.
    this.target = null;
  }
}
