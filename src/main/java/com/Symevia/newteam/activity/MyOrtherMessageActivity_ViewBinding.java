/*
 * Binds MyOrtherMessageActivity's refresh layout and RecyclerView fields and wires the back icon
 * to the activity's onClick through a DebouncingOnClickListener. unbind reverses each of these
 * steps.
 */
package com.Symevia.newteam.activity;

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
   * Keeps the back icon view so that unbind can remove its click listener; otherwise the listener
   * would keep holding the target activity.
   */
  private View view2131624578;

  public MyOrtherMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.swiperefresh_myorthermessage = finder.findRequiredViewAsType(source, R.id.swiperefresh_myorthermessage, "field 'swiperefresh_myorthermessage'", SwipeRefreshLayout.class);
    target.recy_myorthermessage = finder.findRequiredViewAsType(source, R.id.recy_myorthermessage, "field 'recy_myorthermessage'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_myorthermessage_goback, "method 'onClick'");
    view2131624578 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on the first one, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh_myorthermessage = null;
    target.recy_myorthermessage = null;

    view2131624578.setOnClickListener(null);
    view2131624578 = null;

    this.target = null;
  }
}
