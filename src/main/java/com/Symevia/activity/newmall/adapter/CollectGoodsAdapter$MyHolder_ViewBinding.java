/*
 * Wires one collected-goods row for Butter Knife. The constructor looks up six required views into
 * the holder's fields and routes clicks on the row root to MyHolder.click. unbind nulls those
 * fields, detaches the listener and drops the holder.
 */
package com.Symevia.activity.newmall.adapter;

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
   * Kept only so unbind can detach the click listener from the row root.
   */
  private View rootView;

  public CollectGoodsAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_displayrecycle_describe = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_describe, "field 'tv_displayrecycle_describe'", TextView.class);
    target.iv_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.iv_displayrecycle_shopping, "field 'iv_displayrecycle_shopping'", ImageView.class);
    target.tv_displayrecycle_price = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_price, "field 'tv_displayrecycle_price'", TextView.class);
    target.tv_displayrecycle_drugstore = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_drugstore, "field 'tv_displayrecycle_drugstore'", TextView.class);
    target.tv_displayrecycle_salesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_salesvolume, "field 'tv_displayrecycle_salesvolume'", TextView.class);
    target.tv_displayrecycle_alesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_alesvolume, "field 'tv_displayrecycle_alesvolume'", TextView.class);
    // Required lookup, so a layout without this id fails during binding rather than at click time.
    rootView = finder.findRequiredView(source, R.id.rel_displayrecycle_shopping_root, "method 'click'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call MyHolder.click twice.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_displayrecycle_describe = null;
    target.iv_displayrecycle_shopping = null;
    target.tv_displayrecycle_price = null;
    target.tv_displayrecycle_drugstore = null;
    target.tv_displayrecycle_salesvolume = null;
    target.tv_displayrecycle_alesvolume = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
