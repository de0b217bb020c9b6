/*
 * Looks up rvGoodsCom and srRefresh in the view source and stores them on the fragment, then
 * clears them on unbind. Construction throws when either view is absent or has another type.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsPopularityFragment_ViewBinding<T extends GoodsPopularityFragment> implements Unbinder {
  protected T target;

  public GoodsPopularityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvGoodsCom = finder.findRequiredViewAsType(source, R.id.rv_goods_com, "field 'rvGoodsCom'", RecyclerView.class);
    target.srRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoodsCom = null;
    target.srRefresh = null;

    // Dropping target makes a second unbind throw IllegalStateException instead of clearing the
    // fields again.
    this.target = null;
  }
}
