/*
 * Binds the holder's five views of an order goods row: image, name, price, quantity and parameter
 * text. A separate view is looked up only so its clicks go to the holder's onClick, through a
 * DebouncingOnClickListener. unbind nulls the five fields, removes that listener and clears the
 * target.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderAllGoodsAdapter$GoodsHolder_ViewBinding<T extends OrderAllGoodsAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  private View view2131297404;

  public OrderAllGoodsAdapter$GoodsHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if its id is missing or the view has the wrong type,
    // and names the field in the message.
    target.item_all_order_goods_icon = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_icon, "field 'item_all_order_goods_icon'", ImageView.class);
    target.item_all_order_goods_name = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_name, "field 'item_all_order_goods_name'", TextView.class);
    target.item_all_order_goods_price = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_price, "field 'item_all_order_goods_price'", TextView.class);
    target.item_all_order_goods_account = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_account, "field 'item_all_order_goods_account'", TextView.class);
    target.item_all_order_goods_info = finder.findRequiredViewAsType(source, R.id.item_all_order_goods_info, "field 'item_all_order_goods_info'", TextView.class);
    // This view has no field in the holder. It is found only to attach the click handler, so the
    // message names only the method.
    view = finder.findRequiredView(source, R.id.item_relevant_all_order_goods_icon, "method 'onClick'");
    // The view is kept so unbind can remove the listener later.
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_all_order_goods_icon = null;
    target.item_all_order_goods_name = null;
    target.item_all_order_goods_price = null;
    target.item_all_order_goods_account = null;
    target.item_all_order_goods_info = null;

    // Removing the listener breaks the link from the view back to the holder that the anonymous
    // listener holds.
    view2131297404.setOnClickListener(null);
    view2131297404 = null;

    this.target = null;
  }
}
