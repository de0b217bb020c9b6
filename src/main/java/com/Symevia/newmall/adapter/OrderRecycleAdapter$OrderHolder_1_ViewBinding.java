/*
 * Connects an OrderHolder_1 to its row layout. The constructor looks up eight views by id, stores
 * them in the holder's fields, and routes taps on the evaluate and delete buttons to the holder's
 * single onClick, which tells them apart by view id. unbind reverses this: it clears those fields
 * and detaches both listeners. It works once per binding, because a second call finds target null
 * and throws.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderRecycleAdapter$OrderHolder_1_ViewBinding<T extends OrderRecycleAdapter.OrderHolder_1> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * The clickable views are kept here because unbind nulls the holder's fields before removing
   * listeners, so it needs references of its own.
   */
  private View evaluateView;

  private View deleteView;

  public OrderRecycleAdapter$OrderHolder_1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // class. The layout used with OrderHolder_1 must therefore contain every id below.
    target.order_recycle_item_recycle = finder.findRequiredViewAsType(source, R.id.order_recycle_item_recycle, "field 'order_recycle_item_recycle'", RecyclerView.class);
    target.order_recycle_item_icon = finder.findRequiredViewAsType(source, R.id.order_recycle_item_icon, "field 'order_recycle_item_icon'", ImageView.class);
    target.order_recycle_item_name = finder.findRequiredViewAsType(source, R.id.order_recycle_item_name, "field 'order_recycle_item_name'", TextView.class);
    target.order_recycle_item_result = finder.findRequiredViewAsType(source, R.id.order_recycle_item_result, "field 'order_recycle_item_result'", TextView.class);
    target.order_recycle_item_price = finder.findRequiredViewAsType(source, R.id.order_recycle_item_price, "field 'order_recycle_item_price'", TextView.class);
    target.order_recycle_item_count = finder.findRequiredViewAsType(source, R.id.order_recycle_item_count, "field 'order_recycle_item_count'", TextView.class);
    View view = finder.findRequiredView(source, R.id.order_recycle_item_evaluate, "field 'order_recycle_item_evaluate' and method 'onClick'");
    target.order_recycle_item_evaluate = finder.castView(view, R.id.order_recycle_item_evaluate, "field 'order_recycle_item_evaluate'", TextView.class);
    evaluateView = view;
    // Both listeners call the same target.onClick. The debouncing listener ignores a repeat tap
    // until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_recycle_item_delete, "field 'order_recycle_item_delete' and method 'onClick'");
    target.order_recycle_item_delete = finder.castView(view, R.id.order_recycle_item_delete, "field 'order_recycle_item_delete'", TextView.class);
    deleteView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_recycle_item_recycle = null;
    target.order_recycle_item_icon = null;
    target.order_recycle_item_name = null;
    target.order_recycle_item_result = null;
    target.order_recycle_item_price = null;
    target.order_recycle_item_count = null;
    target.order_recycle_item_evaluate = null;
    target.order_recycle_item_delete = null;

    evaluateView.setOnClickListener(null);
    evaluateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
