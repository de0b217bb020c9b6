/*
 * Looks up the grid and swipe layout by id in the source and assigns them to the fragment's fields
 * on construction. unbind sets both fields to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.Symevia.newmall.frag.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

// Generated code from Butter Knife. Do not modify!
public class VolumeFragment_ViewBinding<T extends VolumeFragment> implements Unbinder {
  protected T target;

  public VolumeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, closeRefresh returns early or its delayed runnable skips the spinner.
    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
