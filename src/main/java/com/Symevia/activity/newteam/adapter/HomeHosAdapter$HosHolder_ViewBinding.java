/*
 * Fills the five view fields of a HosHolder from source and sends taps on the row root to
 * HosHolder.click through a debouncing listener. The root itself is kept only in view2131297378,
 * not in the holder. unbind nulls the five fields, detaches the root's listener and clears target.
 * A second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeHosAdapter$HosHolder_ViewBinding<T extends HomeHosAdapter.HosHolder> implements Unbinder {
  protected T target;

  private View view2131297378;

  public HomeHosAdapter$HosHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the row layout or the view has
    // another type, and quotes the field description in that error.
    target.item_homehos_icon = finder.findRequiredViewAsType(source, R.id.item_homehos_icon, "field 'item_homehos_icon'", ImageView.class);
    target.item_homehos_name = finder.findRequiredViewAsType(source, R.id.item_homehos_name, "field 'item_homehos_name'", TextView.class);
    target.item_homehos_info = finder.findRequiredViewAsType(source, R.id.item_homehos_info, "field 'item_homehos_info'", TextView.class);
    target.item_homehos_address = finder.findRequiredViewAsType(source, R.id.item_homehos_address, "field 'item_homehos_address'", TextView.class);
    target.item_homehos_distancece = finder.findRequiredViewAsType(source, R.id.item_homehos_distancece, "field 'item_homehos_distancece'", TextView.class);
    // Looked up without a cast, since only its listener is needed.
    view = finder.findRequiredView(source, R.id.item_homehos_normal_root, "method 'click'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.item_homehos_icon = null;
    target.item_homehos_name = null;
    target.item_homehos_info = null;
    target.item_homehos_address = null;
    target.item_homehos_distancece = null;

    // The stored root reference is the only way to reach this view here, because the holder has no
    // field for it.
    view2131297378.setOnClickListener(null);
    view2131297378 = null;

    this.target = null;
  }
}
