/*
 * Connects DocForumActivity to its layout. The constructor finds three views by ID, stores them in
 * the activity's fields and routes taps on the back view to click. unbind undoes all of this, and
 * only once.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class DocForumActivity_ViewBinding<T extends DocForumActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DocForumActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view is of another type, and the
    // message names the field.
    target.act_docforum_swipe = finder.findRequiredViewAsType(source, R.id.act_docforum_swipe, "field 'act_docforum_swipe'", SwipeRefreshLayout.class);
    target.act_docforum_recycler = finder.findRequiredViewAsType(source, R.id.act_docforum_recycler, "field 'act_docforum_recycler'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view;
    view = finder.findRequiredView(source, R.id.act_docforum_back, "method 'click'");
    backView = view;
    // The debouncing listener filters rapid repeat taps before passing the tap on to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_docforum_swipe = null;
    target.act_docforum_recycler = null;
    target.frag_recycle_loadTip = null;

    // Removing the listener stops taps from reaching click after unbind.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
