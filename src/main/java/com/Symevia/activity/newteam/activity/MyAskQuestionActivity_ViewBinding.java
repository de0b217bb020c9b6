/*
 * Connects MyAskQuestionActivity to its layout: the constructor looks up the swipe layout, the
 * RecyclerView and the loading tip by id and stores them in the activity's fields, and sends
 * back-button clicks to its onClick. unbind reverses this by clearing those fields, removing the
 * click listener and dropping the target, so a second call throws.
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

/**
 * Keeps the target until unbind, which uses a null target to detect a repeated call.
 */
public class MyAskQuestionActivity_ViewBinding<T extends MyAskQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view kept so unbind can remove the listener set on it.
   */
  private View view2131297496;

  public MyAskQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has the wrong
    // type, so the activity fields are non-null after binding.
    target.swiperefresh_myaskquestion = finder.findRequiredViewAsType(source, R.id.swiperefresh_myaskquestion, "field 'swiperefresh_myaskquestion'", SwipeRefreshLayout.class);
    target.recy_myaskquestion = finder.findRequiredViewAsType(source, R.id.recy_myaskquestion, "field 'recy_myaskquestion'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_myaskquestion_goback, "method 'onClick'");
    view2131297496 = view;
    // The debouncing listener passes clicks on to the activity's onClick, where the back button
    // finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what makes the null check in MyAskQuestionActivity.closeRefresh
    // necessary.
    target.swiperefresh_myaskquestion = null;
    target.recy_myaskquestion = null;
    target.frag_recycle_loadTip = null;

    view2131297496.setOnClickListener(null);
    view2131297496 = null;

    this.target = null;
  }
}
