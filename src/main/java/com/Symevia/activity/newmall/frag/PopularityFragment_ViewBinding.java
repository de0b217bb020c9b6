/*
 * Assigns the fragment's three view fields by id when constructed, and sets them back to null on
 * unbind so later callbacks can see they are gone.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class PopularityFragment_ViewBinding<T extends PopularityFragment> implements Unbinder {
  protected T target;

  public PopularityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup, so each id must be in the inflated layout with a matching view type.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
