/*
 * Binds the address row by putting the name, phone and address TextViews into the holder's fields
 * and giving the row root a click listener that calls the holder's click method. The root view is
 * kept in a field because unbind must remove that listener as well as null the fields.
 */
package com.Symevia.newmall.confirmOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderAdapter$AddressHolder_ViewBinding<T extends NewConfirmOrderAdapter.AddressHolder> implements Unbinder {
  protected T target;

  private View addressRootView;

  public NewConfirmOrderAdapter$AddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.confirm_order_item_address_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_name, "field 'confirm_order_item_address_name'", TextView.class);
    target.confirm_order_item_address_phone = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_phone, "field 'confirm_order_item_address_phone'", TextView.class);
    target.confirm_order_item_address_address = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_address, "field 'confirm_order_item_address_address'", TextView.class);
    View view;
    // The root view is looked up only to receive the click, not stored on the holder; the
    // description string is what a missing-view error will name.
    view = finder.findRequiredView(source, R.id.confirm_order_item_address_root, "method 'click'");
    addressRootView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // address picker twice.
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

    target.confirm_order_item_address_name = null;
    target.confirm_order_item_address_phone = null;
    target.confirm_order_item_address_address = null;

    // Detaching the listener releases the anonymous class's hold on target before the references
    // are dropped.
    addressRootView.setOnClickListener(null);
    addressRootView = null;

    this.target = null;
  }
}
