/*
 * Assigns PriceFragment's RecyclerView and SwipeRefreshLayout fields by id from the source view; a
 * missing or mistyped view makes findRequiredViewAsType fail. unbind nulls both fields, which is
 * why closeRefresh rechecks the swipe field.
 */
package com.Symevia.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PriceFragment_ViewBinding<T extends PriceFragment> implements Unbinder {
  protected T target;

  public PriceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;

    this.target = null;
  }
}
