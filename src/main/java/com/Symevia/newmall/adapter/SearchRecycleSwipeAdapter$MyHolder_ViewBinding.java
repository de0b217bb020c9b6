/*
 * Looks up the five views of a search-result row by resource id, stores them on the holder, and
 * attaches a debounced click listener on the row's root layout that calls the holder's onClick.
 * The root view is kept here rather than on the holder, so unbind can remove the listener. unbind
 * then nulls the holder fields and the target, which makes a second unbind throw.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchRecycleSwipeAdapter$MyHolder_ViewBinding<T extends SearchRecycleSwipeAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View rootView;

  public SearchRecycleSwipeAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // contain all five views.
    target.tv_displayrecycle_price = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_price, "field 'tv_displayrecycle_price'", TextView.class);
    target.iv_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.iv_displayrecycle_shopping, "field 'iv_displayrecycle_shopping'", ImageView.class);
    target.tv_displayrecycle_describe = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_describe, "field 'tv_displayrecycle_describe'", TextView.class);
    target.tv_displayrecycle_drugstore = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_drugstore, "field 'tv_displayrecycle_drugstore'", TextView.class);
    target.tv_displayrecycle_salesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_salesvolume, "field 'tv_displayrecycle_salesvolume'", TextView.class);
    rootView = finder.findRequiredView(source, R.id.rel_displayrecycle_shopping_root, "method 'onClick'");
    // Rapid repeat taps are suppressed, so a double tap starts the details screen once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_displayrecycle_price = null;
    target.iv_displayrecycle_shopping = null;
    target.tv_displayrecycle_describe = null;
    target.tv_displayrecycle_drugstore = null;
    target.tv_displayrecycle_salesvolume = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
