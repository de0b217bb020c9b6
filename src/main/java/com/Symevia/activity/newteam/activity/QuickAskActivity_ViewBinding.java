/*
 * Connects QuickAskActivity to its layout: the constructor finds the required recycler and back
 * view in source, stores the recycler in the activity and sends back-view taps to the activity's
 * click method. unbind undoes both and clears target, so a second call throws.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuickAskActivity_ViewBinding<T extends QuickAskActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public QuickAskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_quick_ask_recycler = finder.findRequiredViewAsType(source, R.id.act_quick_ask_recycler, "field 'act_quick_ask_recycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.act_quick_ask_back, "method 'click'");
    viewBack = view;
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

    target.act_quick_ask_recycler = null;

    // The listener captures target, so removing it drops the view's hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
