/*
 * Binds a product row of the category list: the constructor looks up six required views by id into
 * the MyHolder's fields and attaches a click listener on the row root that forwards to the
 * holder's onClick. It keeps the holder and the root view so unbind can undo both, and unbind may
 * run only once, since a second call throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CategoryDisplayRecycleAdapter$MyHolder_ViewBinding<T extends CategoryDisplayRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * The row root that carries the click listener, kept so unbind can detach it.
   */
  private View view2131625429;

  public CategoryDisplayRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.display_recycle_item_price_before = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_before, "field 'display_recycle_item_price_before'", TextView.class);
    target.display_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.display_recycle_item_iv, "field 'display_recycle_item_iv'", ImageView.class);
    target.display_recycle_item_store = finder.findRequiredViewAsType(source, R.id.display_recycle_item_store, "field 'display_recycle_item_store'", TextView.class);
    target.display_recycle_item_name = finder.findRequiredViewAsType(source, R.id.display_recycle_item_name, "field 'display_recycle_item_name'", TextView.class);
    target.display_recycle_item_price_now = finder.findRequiredViewAsType(source, R.id.display_recycle_item_price_now, "field 'display_recycle_item_price_now'", TextView.class);
    target.display_recycle_item_sale_value = finder.findRequiredViewAsType(source, R.id.display_recycle_item_sale_value, "field 'display_recycle_item_sale_value'", TextView.class);
    // The root has no field on the holder, so it is found with findRequiredView and the message
    // names the method that needed it.
    view = finder.findRequiredView(source, R.id.display_recycle_item_root, "method 'onClick'");
    view2131625429 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so quick taps are not all
    // forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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

    // Detaching the listener drops its reference to target before target itself is cleared.
    view2131625429.setOnClickListener(null);
    view2131625429 = null;

    this.target = null;
  }
}
