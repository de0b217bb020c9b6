/*
 * Fills the fragment's rvGoodsCom and srRefresh from the inflated view and nulls them again on
 * unbind. The constructor throws if either id is missing from the view or has the wrong type.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsComprehensiveFragment_ViewBinding<T extends GoodsComprehensiveFragment> implements Unbinder {
  protected T target;

  public GoodsComprehensiveFragment_ViewBinding(T target, Finder finder, Object source) {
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

    // With target cleared, unbind can succeed only once. A second call throws
    // IllegalStateException.
    this.target = null;
  }
}
