/*
 * Binds a collected-goods row: the constructor copies six required views from the row layout into
 * the holder's fields and routes clicks on the row root to the holder's click method through a
 * debouncing listener. The holder and root view are kept so unbind can null the fields, detach the
 * listener and then drop the holder. A second unbind throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CollectGoodsAdapter$MyHolder_ViewBinding<T extends CollectGoodsAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Root view holding the click listener; only this reference lets unbind remove it.
   */
  private View view2131625636;

  public CollectGoodsAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_displayrecycle_describe = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_describe, "field 'tv_displayrecycle_describe'", TextView.class);
    target.iv_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.iv_displayrecycle_shopping, "field 'iv_displayrecycle_shopping'", ImageView.class);
    target.tv_displayrecycle_price = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_price, "field 'tv_displayrecycle_price'", TextView.class);
    target.tv_displayrecycle_drugstore = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_drugstore, "field 'tv_displayrecycle_drugstore'", TextView.class);
    target.tv_displayrecycle_salesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_salesvolume, "field 'tv_displayrecycle_salesvolume'", TextView.class);
    target.tv_displayrecycle_alesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_alesvolume, "field 'tv_displayrecycle_alesvolume'", TextView.class);
    // The root has no field on the holder, so it is found with findRequiredView and kept here
    // instead.
    view = finder.findRequiredView(source, R.id.rel_displayrecycle_shopping_root, "method 'click'");
    view2131625636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_displayrecycle_describe = null;
    target.iv_displayrecycle_shopping = null;
    target.tv_displayrecycle_price = null;
    target.tv_displayrecycle_drugstore = null;
    target.tv_displayrecycle_salesvolume = null;
    target.tv_displayrecycle_alesvolume = null;

    // Removing the listener before clearing target ends the listener's hold on the holder.
    view2131625636.setOnClickListener(null);
    view2131625636 = null;

    this.target = null;
  }
}
