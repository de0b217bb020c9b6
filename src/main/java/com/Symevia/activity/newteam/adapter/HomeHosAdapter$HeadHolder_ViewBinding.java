/*
 * Wires the "more" view of HomeHosAdapter.HeadHolder to HeadHolder.click through a debouncing
 * listener. The holder has no field for that view, so the reference is kept only here. unbind
 * detaches that listener and drops target, and it throws IllegalStateException if called twice.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeHosAdapter$HeadHolder_ViewBinding<T extends HomeHosAdapter.HeadHolder> implements Unbinder {
  protected T target;

  private View view2131297374;

  public HomeHosAdapter$HeadHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names only the method because no holder field receives this view.
    view = finder.findRequiredView(source, R.id.item_homehos_head_more_tv, "method 'click'");
    view2131297374 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener stops the view from holding the holder through the anonymous listener.
    view2131297374.setOnClickListener(null);
    view2131297374 = null;

    this.target = null;
  }
}
