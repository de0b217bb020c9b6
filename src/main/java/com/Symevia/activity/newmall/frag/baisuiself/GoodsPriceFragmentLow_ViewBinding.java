/*
 * Binds and releases GoodsPriceFragmentLow's two views. The constructor looks up rv_goods_com and
 * sr_refresh in source and assigns them to the target's package-private fields, and unbind sets
 * both fields and the target back to null.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsPriceFragmentLow_ViewBinding<T extends GoodsPriceFragmentLow> implements Unbinder {
  protected T target;

  public GoodsPriceFragmentLow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvGoodsCom = finder.findRequiredViewAsType(source, R.id.rv_goods_com, "field 'rvGoodsCom'", RecyclerView.class);
    target.srRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoodsCom = null;
    target.srRefresh = null;

    this.target = null;
  }
}
