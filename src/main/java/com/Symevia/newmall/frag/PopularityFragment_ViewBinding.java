/*
 * Fills PopularityFragment's grid and refresh-layout fields by id from the given source, and sets
 * them back to null in unbind.
 */
package com.Symevia.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PopularityFragment_ViewBinding<T extends PopularityFragment> implements Unbinder {
  protected T target;

  public PopularityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    // Throws, naming the field, if the id is absent from the layout or the view has a different
    // type.
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
