/*
 * Links a DisplayRecycleAdapter.MyHolder to its product row. The constructor assigns six image and
 * text fields from the item view and sends taps on the row's root view to the holder's onClick.
 * The root view is kept in a field so that unbind can remove the click listener after it nulls the
 * six fields. unbind then nulls target, so it may run only once.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DisplayRecycleAdapter$MyHolder_ViewBinding<T extends DisplayRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener, because the holder has no field of its own for
   * the root view.
   */
  private View displayRecycleItemRootView;

  public DisplayRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.display_recycle_item_price_before = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_before, "field 'display_recycle_item_price_before'", TextView.class);
    target.display_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.display_recycle_item_iv, "field 'display_recycle_item_iv'", ImageView.class);
    target.display_recycle_item_store = finder.findRequiredViewAsType(source, R.id.display_recycle_item_store, "field 'display_recycle_item_store'", TextView.class);
    target.display_recycle_item_name = finder.findRequiredViewAsType(source, R.id.display_recycle_item_name, "field 'display_recycle_item_name'", TextView.class);
    target.display_recycle_item_price_now = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_now, "field 'display_recycle_item_price_now'", TextView.class);
    target.display_recycle_item_sale_value = finder.findRequiredViewAsType(source, R.id.display_recycle_item_sale_value, "field 'display_recycle_item_sale_value'", TextView.class);
    View view;
    // The root is looked up by id apart from the fields, and its description names the method, so
    // a missing root id is reported against the onClick binding.
    view = finder.findRequiredView(source, R.id.display_recycle_item_root, "method 'onClick'");
    displayRecycleItemRootView = view;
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

    this.target.display_recycle_item_price_before = null;
    this.target.display_recycle_item_iv = null;
    this.target.display_recycle_item_store = null;
    this.target.display_recycle_item_name = null;
    this.target.display_recycle_item_price_now = null;
    this.target.display_recycle_item_sale_value = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // stay reachable through the row view.
    displayRecycleItemRootView.setOnClickListener(null);
    displayRecycleItemRootView = null;

    this.target = null;
  }
}
