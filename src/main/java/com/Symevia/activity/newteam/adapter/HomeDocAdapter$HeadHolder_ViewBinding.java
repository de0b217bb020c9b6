/*
 * Binds HomeDocAdapter.HeadHolder. It finds the header's "more" TextView, stores it in the holder
 * and sends its taps to HeadHolder.click through a debouncing listener. unbind clears the field,
 * removes the listener and forgets target.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeDocAdapter$HeadHolder_ViewBinding<T extends HomeDocAdapter.HeadHolder> implements Unbinder {
  protected T target;

  private View view2131297352;

  public HomeDocAdapter$HeadHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView throws if the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.item_homeact_head_more_tv, "field 'item_homeact_head_more_tv' and method 'click'");
    target.item_homeact_head_more_tv = finder.castView(view, R.id.item_homeact_head_more_tv, "field 'item_homeact_head_more_tv'", TextView.class);
    view2131297352 = view;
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
    // target doubles as the bound flag, so calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.item_homeact_head_more_tv = null;

    // The stored view is needed here because the holder field was already nulled.
    view2131297352.setOnClickListener(null);
    view2131297352 = null;

    this.target = null;
  }
}
