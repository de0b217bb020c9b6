/*
 * Fills the activity's SwipeRefreshLayout and RecyclerView fields from the source and sends
 * debounced back-arrow clicks to onClick. unbind nulls both fields, removes the back arrow's
 * listener and then nulls target, so it can run only once.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyExchangShopActivity_ViewBinding<T extends MyExchangShopActivity>
    implements Unbinder {
  protected T target;

  private View gobackView;

  public MyExchangShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.swiperefresh_myexchangeshop = finder.findRequiredViewAsType(source, R.id.swiperefresh_myexchangeshop, "field 'swiperefresh_myexchangeshop'", SwipeRefreshLayout.class);
    target.recy_myexchangeshop = finder.findRequiredViewAsType(source, R.id.recy_myexchangeshop, "field 'recy_myexchangeshop'", RecyclerView.class);
    // The back arrow is only wired to onClick and not stored on the activity, so its view is kept
    // here for unbind.
    view = finder.findRequiredView(source, R.id.iv_myexchangeshop_goback, "method 'onClick'");
    gobackView = view;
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
    target.swiperefresh_myexchangeshop = null;
    target.recy_myexchangeshop = null;

    // Clearing the listener drops the anonymous class that captured target.
    gobackView.setOnClickListener(null);
    gobackView = null;

    this.target = null;
  }
}
