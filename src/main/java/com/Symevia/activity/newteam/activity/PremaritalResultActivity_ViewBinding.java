/*
 * Finds five required views in source, assigns them to PremaritalResultActivity's fields and wires
 * premarital_back to its onClick through a debouncing listener. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain all of them. unbind sets the
 * fields to null, detaches the back listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class PremaritalResultActivity_ViewBinding<T extends PremaritalResultActivity> implements Unbinder {
  protected T target;

  private View viewPremaritalBack;

  public PremaritalResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.premarital_refresh = finder.findRequiredViewAsType(source, R.id.premarital_refresh, "field 'premarital_refresh'", SwipeRefreshLayout.class);
    target.premarital_rv_View = finder.findRequiredViewAsType(source, R.id.premarital_rv_View, "field 'premarital_rv_View'", RecyclerView.class);
    target.premarital_title = finder.findRequiredViewAsType(source, R.id.premarital_title, "field 'premarital_title'", TextView.class);
    target.premarital_rl = finder.findRequiredViewAsType(source, R.id.premarital_rl, "field 'premarital_rl'", RelativeLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.premarital_back, "method 'onClick'");
    // Kept only so unbind can remove the listener and drop the reference.
    viewPremaritalBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click on the back view goes to the activity's shared onClick, which tells sources
        // apart by view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; the check runs before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.premarital_refresh = null;
    target.premarital_rv_View = null;
    target.premarital_title = null;
    target.premarital_rl = null;
    target.frag_recycle_loadTip = null;

    viewPremaritalBack.setOnClickListener(null);
    viewPremaritalBack = null;

    this.target = null;
  }
}
