/*
 * Binds the delivery-address row for Butter Knife. Three required TextViews go into the holder's
 * fields, and a click on the row root is routed to AddressHolder.click. unbind nulls the fields,
 * detaches the listener and drops the holder.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderAdapter$AddressHolder_ViewBinding<T extends ConfirmOrderAdapter.AddressHolder> implements Unbinder {
  protected T target;

  private View rootView;

  public ConfirmOrderAdapter$AddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.confirm_order_item_address_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_name, "field 'confirm_order_item_address_name'", TextView.class);
    target.confirm_order_item_address_phone = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_phone, "field 'confirm_order_item_address_phone'", TextView.class);
    target.confirm_order_item_address_address = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_address, "field 'confirm_order_item_address_address'", TextView.class);
    // The root view is looked up only for the click; its reference is kept so unbind can remove
    // the listener.
    rootView = finder.findRequiredView(source, R.id.confirm_order_item_address_root, "method 'click'");
    // Debounced, so a quick double tap does not start the address picker twice.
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
    // Unbind may run only once; after it the target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_order_item_address_name = null;
    target.confirm_order_item_address_phone = null;
    target.confirm_order_item_address_address = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
