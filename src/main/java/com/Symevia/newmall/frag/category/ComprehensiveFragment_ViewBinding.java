/*
 * Fills ComprehensiveFragment's RecyclerView and SwipeRefreshLayout fields from source by id, and
 * clears them again on unbind.
 */
package com.Symevia.newmall.frag.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ComprehensiveFragment_ViewBinding<T extends ComprehensiveFragment> implements Unbinder {
  protected T target;

  public ComprehensiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing view or one of another type fails the binding, and the
    // quoted text names the field in that error.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
