/*
 * Binds an AddressHolder's name, phone and address TextViews, and routes clicks on the row's root
 * view to the holder's click method. The constructor does the id lookups and registers the
 * listener. unbind reverses both steps in the same order and clears the target, so a second unbind
 * throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderAdapter$AddressHolder_ViewBinding<T extends ConfirmOrderAdapter.AddressHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener; the holder itself has no field for
   * it.
   */
  private View addressRootView;

  public ConfirmOrderAdapter$AddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.confirm_order_item_address_name = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_name, "field 'confirm_order_item_address_name'", TextView.class);
    target.confirm_order_item_address_phone = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_phone, "field 'confirm_order_item_address_phone'", TextView.class);
    target.confirm_order_item_address_address = finder.findRequiredViewAsType(source, R.id.confirm_order_item_address_address, "field 'confirm_order_item_address_address'", TextView.class);
    // The root view is looked up only to attach the listener, so it is fetched as a plain View
    // rather than cast to a widget type.
    View view = finder.findRequiredView(source, R.id.confirm_order_item_address_root, "method 'click'");
    addressRootView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    // Removing the listener stops the view from keeping a reference to the holder through the
    // anonymous class after unbind.
    addressRootView.setOnClickListener(null);
    addressRootView = null;

    this.target = null;
  }
}
