/*
 * Attaches the list, swipe layout and loading tip to a MyCollectionsNewsActivity's fields and
 * routes back-button clicks to its onClick, then detaches all of it on unbind. The constructor
 * does every lookup at once against source; unbind clears the fields and the click listener and
 * may run only once.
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

public class MyCollectionsNewsActivity_ViewBinding<T extends MyCollectionsNewsActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  public MyCollectionsNewsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.recy_mycollectionnews = finder.findRequiredViewAsType(source, R.id.recy_mycollectionnews, "field 'recy_mycollectionnews'", RecyclerView.class);
    target.mycollectionnews_swipe = finder.findRequiredViewAsType(source, R.id.mycollectionnews_swipe, "field 'mycollectionnews_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    goBackView = finder.findRequiredView(source, R.id.iv_mycollectionnews_goback, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
    goBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_mycollectionnews = null;
    target.mycollectionnews_swipe = null;
    target.frag_recycle_loadTip = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
