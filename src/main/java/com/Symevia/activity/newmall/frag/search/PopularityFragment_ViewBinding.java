/*
 * Fills the fragment's three view fields by finding each required ID in the given source and
 * casting it to the field's type. It keeps a reference to the fragment so that unbind can null the
 * same fields. A second unbind throws IllegalStateException because the stored target is already
 * null. Once unbound, the fragment's view fields are null, which its delayed refresh callback
 * checks.
 */
package com.Symevia.activity.newmall.frag.search;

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

    this.target = null;
  }
}
