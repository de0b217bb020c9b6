/*
 * Fills the activity's refresh layout and RecyclerView fields by id and routes back-icon clicks to
 * the activity's onClick. unbind clears those fields and removes the click listener, after which
 * the binding can't be used again.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyOrtherMessageActivity_ViewBinding<T extends MyOrtherMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on the back icon.
   */
  private View goBackView;

  public MyOrtherMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.swiperefresh_myorthermessage = finder.findRequiredViewAsType(source, R.id.swiperefresh_myorthermessage, "field 'swiperefresh_myorthermessage'", SwipeRefreshLayout.class);
    target.recy_myorthermessage = finder.findRequiredViewAsType(source, R.id.recy_myorthermessage, "field 'recy_myorthermessage'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_myorthermessage_goback, "method 'onClick'");
    goBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before it forwards a click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh_myorthermessage = null;
    target.recy_myorthermessage = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
