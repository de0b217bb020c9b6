/*
 * Wires one category cell's image and text views into its holder and routes clicks on the cell
 * root to the holder's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails if one is missing or has the wrong type. Unbind nulls the fields, detaches
 * the listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CateGoryRecycleAdapter$MyHolder_ViewBinding<T extends CateGoryRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the root view so unbind can remove the click listener later.
   */
  private View view2131296598;

  public CateGoryRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.category_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.category_recycle_item_iv, "field 'category_recycle_item_iv'", ImageView.class);
    target.category_recycle_item_tv = finder.findRequiredViewAsType(source, R.id.category_recycle_item_tv, "field 'category_recycle_item_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.category_recycle_item_root, "method 'onClick'");
    view2131296598 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them, so a quick
    // double tap does not open two screens.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.category_recycle_item_iv = null;
    target.category_recycle_item_tv = null;

    // Clearing the listener first drops the anonymous class's hold on target before the reference
    // itself is released.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;

    this.target = null;
  }
}
