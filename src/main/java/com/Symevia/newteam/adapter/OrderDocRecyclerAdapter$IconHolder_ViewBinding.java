/*
 * Binds an IconHolder to its row. The constructor looks up the icon view, the name view and the
 * row root, and routes clicks on the root to target.click through a debouncing listener. unbind
 * clears both fields and the root's listener, then target, so a second call throws.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderDocRecyclerAdapter$IconHolder_ViewBinding<T extends OrderDocRecyclerAdapter.IconHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View itmeOrderDocRootView;

  public OrderDocRecyclerAdapter$IconHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.order_doc_icon_iv = finder.findRequiredViewAsType(source, R.id.order_doc_icon_iv, "field 'order_doc_icon_iv'", ImageView.class);
    target.order_doc_name_tv = finder.findRequiredViewAsType(source, R.id.order_doc_name_tv, "field 'order_doc_name_tv'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.itme_order_doc_root, "method 'click'");
    itmeOrderDocRootView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its next
    // posted task, so a quick double tap reaches click only once.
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

    target.order_doc_icon_iv = null;
    target.order_doc_name_tv = null;

    itmeOrderDocRootView.setOnClickListener(null);
    itmeOrderDocRootView = null;

    this.target = null;
  }
}
