/*
 * Looks up the single CheckBox of ActGoodsActivityAdapter.MyHolder in the item view and stores it
 * in the holder. unbind clears that field and can run only once; a second call throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActGoodsActivityAdapter$MyHolder_ViewBinding<T extends ActGoodsActivityAdapter.MyHolder> implements Unbinder {
  protected T target;

  public ActGoodsActivityAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the row lacks this id or the view there is not a CheckBox.
    target.tv_actgoodsdetailsnature_classify1 = finder.findRequiredViewAsType(source, R.id.tv_actgoodsdetailsnature_classify1, "field 'tv_actgoodsdetailsnature_classify1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_actgoodsdetailsnature_classify1 = null;

    this.target = null;
  }
}
