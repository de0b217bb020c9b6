/*
 * Assigns MyAskTieZiActivity's three view fields by id and connects the back button's click to the
 * activity's onClick. It keeps the back view so that unbind can detach its listener. Each lookup
 * fails if its id is missing from the layout. unbind clears the fields, removes the click listener
 * and drops the target, so a second call throws.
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

public class MyAskTieZiActivity_ViewBinding<T extends MyAskTieZiActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  public MyAskTieZiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swiperefresh_myasktiezi = finder.findRequiredViewAsType(source, R.id.swiperefresh_myasktiezi, "field 'swiperefresh_myasktiezi'", SwipeRefreshLayout.class);
    target.recy_myasktiezi = finder.findRequiredViewAsType(source, R.id.recy_myasktiezi, "field 'recy_myasktiezi'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view = finder.findRequiredView(source, R.id.iv_myasktiezi_goback, "method 'onClick'");
    goBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap triggers onClick only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh_myasktiezi = null;
    target.recy_myasktiezi = null;
    target.frag_recycle_loadTip = null;

    // Removing the listener stops the view from holding this binding and, through it, the
    // activity.
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
