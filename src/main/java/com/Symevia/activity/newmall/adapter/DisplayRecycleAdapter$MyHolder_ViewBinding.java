/*
 * Fills a product item holder's six view fields and routes clicks on the item root to the holder's
 * onClick. The constructor looks each view up by id and type and fails at bind time if any is
 * missing. The root view is kept in a field so that unbind can detach its listener. unbind clears
 * the fields, the listener and the target, and a repeat call throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DisplayRecycleAdapter$MyHolder_ViewBinding<T extends DisplayRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131296974;

  public DisplayRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.display_recycle_item_price_before = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_before, "field 'display_recycle_item_price_before'", TextView.class);
    target.display_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.display_recycle_item_iv, "field 'display_recycle_item_iv'", ImageView.class);
    target.display_recycle_item_store = finder.findRequiredViewAsType(source, R.id.display_recycle_item_store, "field 'display_recycle_item_store'", TextView.class);
    target.display_recycle_item_name = finder.findRequiredViewAsType(source, R.id.display_recycle_item_name, "field 'display_recycle_item_name'", TextView.class);
    target.display_recycle_item_price_now = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_now, "field 'display_recycle_item_price_now'", TextView.class);
    target.display_recycle_item_sale_value = finder.findRequiredViewAsType(source, R.id.display_recycle_item_sale_value, "field 'display_recycle_item_sale_value'", TextView.class);
    view2131296974 = finder.findRequiredView(source, R.id.display_recycle_item_root, "method 'onClick'");
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // reaches onClick once.
    view2131296974.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.display_recycle_item_price_before = null;
    target.display_recycle_item_iv = null;
    target.display_recycle_item_store = null;
    target.display_recycle_item_name = null;
    target.display_recycle_item_price_now = null;
    target.display_recycle_item_sale_value = null;

    // Detaching the listener drops its reference to the holder, so the view no longer calls into a
    // released target.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;

    this.target = null;
  }
}
