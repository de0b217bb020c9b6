/*
 * Connects a product row's six views to its holder and forwards taps on the row root to the
 * holder's onClick. The constructor resolves each view by id with a type check, keeps the root in
 * view2131296974, and installs a debouncing click listener. Unbind may run only once; it nulls all
 * six fields, removes the listener and clears target.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CategoryDisplayRecycleAdapter$MyHolder_ViewBinding<T extends CategoryDisplayRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131296974;

  public CategoryDisplayRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.display_recycle_item_price_before = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_before, "field 'display_recycle_item_price_before'", TextView.class);
    target.display_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.display_recycle_item_iv, "field 'display_recycle_item_iv'", ImageView.class);
    target.display_recycle_item_store = finder.findRequiredViewAsType(source, R.id.display_recycle_item_store, "field 'display_recycle_item_store'", TextView.class);
    target.display_recycle_item_name = finder.findRequiredViewAsType(source, R.id.display_recycle_item_name, "field 'display_recycle_item_name'", TextView.class);
    target.display_recycle_item_price_now = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_now, "field 'display_recycle_item_price_now'", TextView.class);
    target.display_recycle_item_sale_value = finder.findRequiredViewAsType(source, R.id.display_recycle_item_sale_value, "field 'display_recycle_item_sale_value'", TextView.class);
    // The root is fetched without a type because it only needs a click listener. The description
    // string names the missing binding in the error that is thrown if the id is absent.
    view = finder.findRequiredView(source, R.id.display_recycle_item_root, "method 'onClick'");
    view2131296974 = view;
    // The listener holds the final target parameter, so clicks reach the holder until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind would find the fields already cleared, so it fails fast instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.display_recycle_item_price_before = null;
    target.display_recycle_item_iv = null;
    target.display_recycle_item_store = null;
    target.display_recycle_item_name = null;
    target.display_recycle_item_price_now = null;
    target.display_recycle_item_sale_value = null;

    // The saved root reference is the only way to reach this view again once unbind has started.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;

    this.target = null;
  }
}
