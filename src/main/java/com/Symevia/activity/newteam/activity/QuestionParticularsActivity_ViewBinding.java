/*
 * Binds a QuestionParticularsActivity to its views. The constructor fills recy_questionparticulars
 * and iv_questionparticulars_swipe from source and fails if either is absent or has the wrong
 * type. Clicks on the go-back view are routed to the target's onClick through a debouncing
 * listener. unbind nulls those fields and detaches the listener.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuestionParticularsActivity_ViewBinding<T extends QuestionParticularsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the go-back view so unbind can remove its click listener later.
   */
  private View view2131624637;

  public QuestionParticularsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_questionparticulars = finder.findRequiredViewAsType(source, R.id.recy_questionparticulars, "field 'recy_questionparticulars'", RecyclerView.class);
    target.iv_questionparticulars_swipe = finder.findRequiredViewAsType(source, R.id.iv_questionparticulars_swipe, "field 'iv_questionparticulars_swipe'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_questionparticulars_goback, "method 'onClick'");
    view2131624637 = view;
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
    // target is set to null at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_questionparticulars = null;
    target.iv_questionparticulars_swipe = null;

    view2131624637.setOnClickListener(null);
    view2131624637 = null;

    this.target = null;
  }
}
