/*
 * Looks up the four display views of a related-goods row by resource id and stores them in the
 * holder's fields, then attaches a debounced click listener on the row root that forwards to the
 * holder's onClick. unbind reverses this: it nulls the fields, removes the listener and drops the
 * target, so it can run only once.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RelevantRecycleAdapter$MyHolder_ViewBinding<T extends RelevantRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View rootView;

  public RelevantRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_relevant_recycle_iv = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_iv, "field 'item_relevant_recycle_iv'", ImageView.class);
    target.item_relevant_recycle_name = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_name, "field 'item_relevant_recycle_name'", TextView.class);
    target.item_relevant_recycle_info = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_info, "field 'item_relevant_recycle_info'", TextView.class);
    target.item_relevant_recycle_price = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_price, "field 'item_relevant_recycle_price'", TextView.class);
    // The root view is kept in this binding rather than on the holder because unbind must later
    // remove its listener.
    rootView = finder.findRequiredView(source, R.id.item_relevant_recycle_root, "method 'onClick'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap opens the details
    // screen once.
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_relevant_recycle_iv = null;
    target.item_relevant_recycle_name = null;
    target.item_relevant_recycle_info = null;
    target.item_relevant_recycle_price = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
