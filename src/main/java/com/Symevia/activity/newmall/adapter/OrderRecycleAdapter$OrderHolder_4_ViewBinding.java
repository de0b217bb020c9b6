/*
 * Looks up an OrderHolder_4's views by id and routes taps on the evaluate view and the check-order
 * view to the holder's onClick. Each id is required, so a layout without one fails binding
 * immediately with the field's description. Both clickable views are held in private fields as
 * well, letting unbind clear their listeners after the holder fields are nulled. Unbind nulls all
 * eight holder fields, removes both listeners and drops the holder, so only the first call
 * succeeds.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderRecycleAdapter$OrderHolder_4_ViewBinding<T extends OrderRecycleAdapter.OrderHolder_4> implements Unbinder {
  protected T target;

  /**
   * Evaluate view, held so unbind can clear its click listener.
   */
  private View view2131298026;

  /**
   * Check-order view, held for the same reason.
   */
  private View view2131298962;

  public OrderRecycleAdapter$OrderHolder_4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.order_recycle_item_recycle = finder.findRequiredViewAsType(source, R.id.order_recycle_item_recycle, "field 'order_recycle_item_recycle'", RecyclerView.class);
    target.order_recycle_item_icon = finder.findRequiredViewAsType(source, R.id.order_recycle_item_icon, "field 'order_recycle_item_icon'", ImageView.class);
    target.order_recycle_item_name = finder.findRequiredViewAsType(source, R.id.order_recycle_item_name, "field 'order_recycle_item_name'", TextView.class);
    target.order_recycle_item_result = finder.findRequiredViewAsType(source, R.id.order_recycle_item_result, "field 'order_recycle_item_result'", TextView.class);
    target.order_recycle_item_price = finder.findRequiredViewAsType(source, R.id.order_recycle_item_price, "field 'order_recycle_item_price'", TextView.class);
    target.order_recycle_item_count = finder.findRequiredViewAsType(source, R.id.order_recycle_item_count, "field 'order_recycle_item_count'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_recycle_item_evaluate, "field 'order_recycle_item_evaluate' and method 'onClick'");
    target.order_recycle_item_evaluate = finder.castView(view, R.id.order_recycle_item_evaluate, "field 'order_recycle_item_evaluate'", TextView.class);
    view2131298026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other holders, this view is both a holder field and a click target, so it is cast
    // as well as given a listener.
    view = finder.findRequiredView(source, R.id.tv_checkorder, "field 'tv_checkorder' and method 'onClick'");
    target.tv_checkorder = finder.castView(view, R.id.tv_checkorder, "field 'tv_checkorder'", TextView.class);
    view2131298962 = view;
    // Routed to the same onClick as the evaluate view; the holder picks the action from the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast when bindings were already cleared, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_recycle_item_recycle = null;
    target.order_recycle_item_icon = null;
    target.order_recycle_item_name = null;
    target.order_recycle_item_result = null;
    target.order_recycle_item_price = null;
    target.order_recycle_item_count = null;
    target.order_recycle_item_evaluate = null;
    target.tv_checkorder = null;

    view2131298026.setOnClickListener(null);
    view2131298026 = null;
    view2131298962.setOnClickListener(null);
    view2131298962 = null;

    this.target = null;
  }
}
