/*
 * Wires a StoreRecycleAdapter.MyHolder to its row views. The constructor finds each required view
 * by id and stores it in the holder's fields, and it sends debounced clicks on the join-store
 * layout to the holder's click method; unbind nulls the fields and removes that listener.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class StoreRecycleAdapter$MyHolder_ViewBinding<T extends StoreRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept here so unbind can detach its listener after the holder field is
   * cleared.
   */
  private View relJoinstoreView;

  public StoreRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id makes binding throw instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.rel_joinstore, "field 'rel_joinstore' and method 'click'");
    target.rel_joinstore = finder.castView(view, R.id.rel_joinstore, "field 'rel_joinstore'", RelativeLayout.class);
    relJoinstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.store_recycle_icon = finder.findRequiredViewAsType(source, R.id.store_recycle_icon, "field 'store_recycle_icon'", ImageView.class);
    target.store_recycle_name = finder.findRequiredViewAsType(source, R.id.store_recycle_name, "field 'store_recycle_name'", TextView.class);
    target.store_recycle_info = finder.findRequiredViewAsType(source, R.id.store_recycle_info, "field 'store_recycle_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_joinstore = null;
    target.store_recycle_icon = null;
    target.store_recycle_name = null;
    target.store_recycle_info = null;

    relJoinstoreView.setOnClickListener(null);
    relJoinstoreView = null;

    this.target = null;
  }
}
