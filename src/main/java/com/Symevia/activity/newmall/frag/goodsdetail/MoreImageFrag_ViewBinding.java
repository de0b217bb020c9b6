/*
 * Fills MoreImageFrag's RecyclerView field by id through the Finder, and nulls it again in unbind.
 */
package com.Symevia.activity.newmall.frag.goodsdetail;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MoreImageFrag_ViewBinding<T extends MoreImageFrag> implements Unbinder {
  protected T target;

  public MoreImageFrag_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.act_goods_details_check_recycler = finder.findRequiredViewAsType(source, R.id.act_goods_details_check_recycler, "field 'act_goods_details_check_recycler'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_goods_details_check_recycler = null;

    this.target = null;
  }
}
