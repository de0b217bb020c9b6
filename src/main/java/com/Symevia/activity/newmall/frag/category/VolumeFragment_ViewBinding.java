/*
 * Sets and later clears three view fields of a VolumeFragment; the constructor finds each by id in
 * source, and unbind nulls them along with its own target reference.
 */
package com.Symevia.activity.newmall.frag.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class VolumeFragment_ViewBinding<T extends com.Symevia.activity.newmall.frag.category.VolumeFragment> implements Unbinder {
  protected T target;

  public VolumeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups are required and typed, so an absent view or one of another class fails during
    // binding rather than surfacing later as a null field.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target; once unbound, the
    // fragment's view fields hold null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
