/*
 * Binds an AddressHolder's name, phone and address text views, and makes the row's root view
 * forward clicks to the holder's click method. The root view is held here rather than on the
 * holder, only so unbind can remove its listener before dropping the references. unbind throws if
 * the binding was already cleared.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderAdapter$AddressHolder_ViewBinding<T extends NewConfirmOrderAdapter.AddressHolder> implements Unbinder {
  protected T target;

  private View confirmOrderItemAddressRootView;

  public NewConfirmOrderAdapter$AddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.confirm_order_item_address_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_name, "field 'confirm_order_item_address_name'", TextView.class);
    target.confirm_order_item_address_phone = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_phone, "field 'confirm_order_item_address_phone'", TextView.class);
    target.confirm_order_item_address_address = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_address, "field 'confirm_order_item_address_address'", TextView.class);
    // The root is looked up without a type cast because only its click is needed. The quoted text
    // names the method for the error raised if the id is missing.
    confirmOrderItemAddressRootView = finder.findRequiredView(source, R.id.confirm_order_item_address_root, "method 'click'");
    confirmOrderItemAddressRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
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

    // The listener captures the holder, so it is detached before the reference is dropped.
    confirmOrderItemAddressRootView.setOnClickListener(null);
    confirmOrderItemAddressRootView = null;

    this.target = null;
  }
}
