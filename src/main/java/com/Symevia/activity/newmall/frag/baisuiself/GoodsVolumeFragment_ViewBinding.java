/*
 * Sets GoodsVolumeFragment's rvGoodsCom and srRefresh from views with ids rv_goods_com and
 * sr_refresh when constructed; unbind nulls both fields and forgets the target.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsVolumeFragment_ViewBinding<T extends GoodsVolumeFragment> implements Unbinder {
  protected T target;

  public GoodsVolumeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvGoodsCom = finder.findRequiredViewAsType(source, R.id.rv_goods_com, "field 'rvGoodsCom'", RecyclerView.class);
    target.srRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null below, so unbinding the same binding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoodsCom = null;
    target.srRefresh = null;

    this.target = null;
  }
}
