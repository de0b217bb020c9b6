/*
 * Looks up ComprehensiveFragment's RecyclerView and SwipeRefreshLayout by id from the source view
 * at construction, and unbind sets both fields back to null.
 */
package com.Symevia.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ComprehensiveFragment_ViewBinding<T extends ComprehensiveFragment> implements Unbinder {
   protected T target;

   public ComprehensiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first leaves target null; afterwards the fragment's view
    // fields are null, which closeRefresh's delayed task checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
