/*
 * Fills the activity's swipe-layout and recycler fields from the source and routes back-button
 * clicks to its onClick. The target and clicked view are kept so unbind can clear the fields and
 * listener later, and unbind works only once.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyExchangShopActivity_ViewBinding<T extends MyExchangShopActivity> implements Unbinder {
  protected T target;

  private View view2131624550;

  public MyExchangShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.swiperefresh_myexchangeshop = finder.findRequiredViewAsType(source, R.id.swiperefresh_myexchangeshop, "field 'swiperefresh_myexchangeshop'", SwipeRefreshLayout.class);
    target.recy_myexchangeshop = finder.findRequiredViewAsType(source, R.id.recy_myexchangeshop, "field 'recy_myexchangeshop'", RecyclerView.class);
    View view;
    // A missing back-button id fails binding here, before any listener is set.
    view = finder.findRequiredView(source, R.id.iv_myexchangeshop_goback, "method 'onClick'");
    view2131624550 = view;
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
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh_myexchangeshop = null;
    target.recy_myexchangeshop = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target.
    view2131624550.setOnClickListener(null);
    view2131624550 = null;

    this.target = null;
  }
}
