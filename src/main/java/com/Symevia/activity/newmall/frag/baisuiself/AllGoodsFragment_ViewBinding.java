/*
 * Assigns each bound view field of an AllGoodsFragment from the inflated layout and clears them
 * again on unbind. The constructor looks up all thirteen ids through the Finder, and unbind nulls
 * the same fields and drops the target, so each binding can be released once.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AllGoodsFragment_ViewBinding<T extends AllGoodsFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released.
   */
  protected T target;

  public AllGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired lookups fail when an id is absent from source, the AsType forms also check
    // the view's class, and the quoted text names the field in that failure.
    target.tvComprehensive = finder.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rlComprehensive = finder.findRequiredViewAsType(source, R.id.rl_comprehensive, "field 'rlComprehensive'", RelativeLayout.class);
    target.tvPopularity = finder.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rlPopularity = finder.findRequiredViewAsType(source, R.id.rl_popularity, "field 'rlPopularity'", RelativeLayout.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rlPrice = finder.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvSale = finder.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.rlSale = finder.findRequiredViewAsType(source, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
    target.goodsFrame = finder.findRequiredViewAsType(source, R.id.goods_frame, "field 'goodsFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvComprehensive = null;
    target.view1 = null;
    target.rlComprehensive = null;
    target.tvPopularity = null;
    target.view2 = null;
    target.rlPopularity = null;
    target.tvPrice = null;
    target.view3 = null;
    target.rlPrice = null;
    target.tvSale = null;
    target.view4 = null;
    target.rlSale = null;
    target.goodsFrame = null;

    // Drops the fragment reference so this binding no longer holds it.
    this.target = null;
  }
}
