/*
 * Wires HosMoreActivity to its layout: the constructor fills the swipe layout, recycler and
 * load-tip fields from their views and routes back-button clicks to the activity's click method.
 * unbind nulls those fields, detaches the listener and drops the target.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class HosMoreActivity_ViewBinding<T extends HosMoreActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is kept only so unbind can detach its click listener.
   */
  private View view2131624192;

  public HosMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_hosmore_swipe = finder.findRequiredViewAsType(source, R.id.act_hosmore_swipe, "field 'act_hosmore_swipe'", SwipeRefreshLayout.class);
    target.act_hosmore_recycler = finder.findRequiredViewAsType(source, R.id.act_hosmore_recycler, "field 'act_hosmore_recycler'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.act_hosmore_back, "method 'click'");
    view2131624192 = view;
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
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_hosmore_swipe = null;
    target.act_hosmore_recycler = null;
    target.frag_recycle_loadTip = null;

    view2131624192.setOnClickListener(null);
    view2131624192 = null;

    this.target = null;
  }
}
