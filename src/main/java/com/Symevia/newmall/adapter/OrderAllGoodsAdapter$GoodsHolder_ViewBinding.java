/*
 * Links an OrderAllGoodsAdapter.GoodsHolder to its row. The constructor assigns the icon image and
 * four text fields, then sends taps on a separate icon area view to the holder's onClick. unbind
 * nulls the fields, detaches that listener and clears target, so it may run only once.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderAllGoodsAdapter$GoodsHolder_ViewBinding<T extends OrderAllGoodsAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  /**
   * The click target is the item_relevant_all_order_goods_icon view, not the
   * item_all_order_goods_icon image field. It is kept only so unbind can remove its listener.
   */
  private View iconView;

  public OrderAllGoodsAdapter$GoodsHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_all_order_goods_icon = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_icon, "field 'item_all_order_goods_icon'", ImageView.class);
    target.item_all_order_goods_name = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_name, "field 'item_all_order_goods_name'", TextView.class);
    target.item_all_order_goods_price = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_price, "field 'item_all_order_goods_price'", TextView.class);
    target.item_all_order_goods_account = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_account, "field 'item_all_order_goods_account'", TextView.class);
    target.item_all_order_goods_info = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_info, "field 'item_all_order_goods_info'", TextView.class);
    View view;
    // A missing click view fails here, with a description that names the onClick binding.
    view = finder.findRequiredView(source, R.id.item_relevant_all_order_goods_icon, "method 'onClick'");
    iconView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.item_all_order_goods_icon = null;
    this.target.item_all_order_goods_name = null;
    this.target.item_all_order_goods_price = null;
    this.target.item_all_order_goods_account = null;
    this.target.item_all_order_goods_info = null;

    // Detaching the listener drops the anonymous class's hold on target through the row view.
    iconView.setOnClickListener(null);
    iconView = null;

    this.target = null;
  }
}
