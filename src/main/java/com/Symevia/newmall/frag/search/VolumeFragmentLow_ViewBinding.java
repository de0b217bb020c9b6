/*
 * Connects a VolumeFragmentLow to its layout. The constructor looks up three views by id in the
 * source and stores them in the target's fields, and unbind clears them. findRequiredViewAsType
 * throws when an id is absent or its view has another type, so a successful bind leaves all three
 * fields non-null.
 */
package com.Symevia.newmall.frag.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class VolumeFragmentLow_ViewBinding<T extends VolumeFragmentLow> implements Unbinder {
  protected T target;

  public VolumeFragmentLow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: the target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_display_recycle = null;
    target.mall_display_swipe = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
