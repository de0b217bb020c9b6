/*
 * Assigns the holder's one image field from the view found in source, and unbind clears that field
 * again. The target is kept until unbind, so a second unbind call can be detected.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class GoodsDetailsCheckRecycleAdapter$MyHolder_ViewBinding<T extends GoodsDetailsCheckRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  public GoodsDetailsCheckRecycleAdapter$MyHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView, and uses
    // the quoted text in its message.
    target.item_goods_details_recycle_iv = finder.findRequiredViewAsType(source, R.id.item_goods_details_recycle_iv, "field 'item_goods_details_recycle_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_goods_details_recycle_iv = null;

    this.target = null;
  }
}
