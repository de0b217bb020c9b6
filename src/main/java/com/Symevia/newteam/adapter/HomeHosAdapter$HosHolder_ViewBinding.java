/*
 * Fills a hospital row's holder with its icon ImageView and four TextViews found in the source
 * view, and sends debounced clicks on the row root to HosHolder.click. findRequiredViewAsType
 * throws if a view is absent or of another type, so the row layout must contain every one of these
 * ids. unbind nulls the five fields, detaches the listener and clears target, so a second call
 * throws IllegalStateException.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeHosAdapter$HosHolder_ViewBinding<T extends HomeHosAdapter.HosHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked root view so unbind detaches the listener from that same view.
   */
  private View view2131625723;

  public HomeHosAdapter$HosHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_homehos_icon = finder.findRequiredViewAsType(source, R.id.item_homehos_icon, "field 'item_homehos_icon'", ImageView.class);
    target.item_homehos_name = finder.findRequiredViewAsType(source, R.id.item_homehos_name, "field 'item_homehos_name'", TextView.class);
    target.item_homehos_info = finder.findRequiredViewAsType(source, R.id.item_homehos_info, "field 'item_homehos_info'", TextView.class);
    target.item_homehos_address = finder.findRequiredViewAsType(source, R.id.item_homehos_address, "field 'item_homehos_address'", TextView.class);
    target.item_homehos_distancece = finder.findRequiredViewAsType(source, R.id.item_homehos_distancece, "field 'item_homehos_distancece'", TextView.class);
    View view = finder.findRequiredView(source, R.id.item_homehos_normal_root, "method 'click'");
    view2131625723 = view;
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

    target.item_homehos_icon = null;
    target.item_homehos_name = null;
    target.item_homehos_info = null;
    target.item_homehos_address = null;
    target.item_homehos_distancece = null;

    view2131625723.setOnClickListener(null);
    view2131625723 = null;

    this.target = null;
  }
}
