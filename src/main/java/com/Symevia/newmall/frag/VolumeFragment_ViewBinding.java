/*
 * Finds the RecyclerView and SwipeRefreshLayout by id in source and stores them in the fragment's
 * fields. unbind resets both fields and the held target to null.
 */
package com.Symevia.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class VolumeFragment_ViewBinding<T extends VolumeFragment> implements Unbinder {
  protected T target;

  public VolumeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if either id is missing from source or its view is of another type.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
